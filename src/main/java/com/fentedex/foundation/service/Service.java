package com.fentedex.foundation.service;

/**
 * A platform service registered in the foundation container.
 */
public interface Service {
}
