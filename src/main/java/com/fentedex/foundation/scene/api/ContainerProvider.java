/*
 * Supplies the ServiceLocator from which ScopedNode obtains its child module.
 */
package com.fentedex.foundation.scene.api;

import com.fentedex.foundation.n.locator.ServiceLocator;

public interface ContainerProvider {
	ServiceLocator getContainer();
}
