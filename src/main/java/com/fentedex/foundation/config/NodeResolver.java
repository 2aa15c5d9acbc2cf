package com.fentedex.foundation.config;

/**
 * Resolves a node object for the specified key.
 */
public interface NodeResolver {
	/**
	 * Resolves a node by the specified ID.
	 */
	ConfigNode resolve(String id) throws ConfigException;
}
