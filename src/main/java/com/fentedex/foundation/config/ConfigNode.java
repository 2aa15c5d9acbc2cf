package com.fentedex.foundation.config;

import java.util.List;

/**
 * Represents a configuration node.
 */
public interface ConfigNode {
	/**
	 * Gets the set of child node keys.
	 */
	Iterable<String> keys();
	
	/**
	 * Gets the string value for the specified key.
	 */
	String getString(String key) throws ConfigException;
	
	/**
	 * Gets the integer value for the specified key.
	 */
	int getInt(String key) throws ConfigException;
	
	/**
	 * Gets the child with the specified key.
	 */
	ConfigNode getChild(String key) throws ConfigException;
	
	/**
	 * Gets the children with the specified key.
	 */
	List<ConfigNode> getChildren(String key) throws ConfigException;
	
	/**
	 * Determines if the specified key exists.
	 */
	boolean hasKey(String key);
}
