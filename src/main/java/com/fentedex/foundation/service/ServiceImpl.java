/*
 * An empty Service implementation with a no-argument constructor; it adds no behaviour.
 */
package com.fentedex.foundation.service;

public class ServiceImpl implements Service {
    public ServiceImpl() {
    }
}
