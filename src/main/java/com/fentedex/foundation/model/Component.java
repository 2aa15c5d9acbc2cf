package com.fentedex.foundation.model;

/**
 * Base type for model components.
 */
public interface Component {

}
