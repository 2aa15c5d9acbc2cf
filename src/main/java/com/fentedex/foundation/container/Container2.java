package com.fentedex.foundation.container;

import com.fentedex.foundation.common.lifecycle.Disposable;

/**
 * Provides the ability for the container to clean up resources that the container is responsible for.
 */
public interface Container2 extends Disposable {

}
