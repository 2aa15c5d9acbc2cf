/*
 * Component that owns a ManagedContainer: a new root container when there is no parent, otherwise
 * a module taken from the parent's container and keyed by the runtime class name.
 */
package com.fentedex.foundation.scene;

import com.fentedex.foundation.common.ComponentBase;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.scene.api.ContainerProvider;

public class ScopedNode extends ComponentBase implements ContainerProvider {
	protected ManagedContainer node;
	private final ContainerProvider parent;

	public ScopedNode(ContainerProvider parent) {
		this.parent = parent;
		if (parent == null) {
			node = new ManagedContainer("root");
		} else {
			// getClass() returns the subclass at run time, so FoundationModule gets a module named
			// after FoundationModule.
			node = parent.getContainer().getModule(getClass().getName());
		}
	}

	@Override
	protected void onAttach() {
		register(node);
		register(parent);
		super.onAttach();
	}

	@Override
	public ServiceLocator getContainer() {
		return node.getAccessor();
	}
}
