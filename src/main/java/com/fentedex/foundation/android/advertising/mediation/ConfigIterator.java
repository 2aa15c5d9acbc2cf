/*
 * Walks ad unit configurations and can be stopped early: after cancel, hasNext reports false even
 * if configurations remain.
 */
package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

import java.util.Iterator;

class ConfigIterator implements Iterator {

	private Iterator<AdUnitConfiguration> iterator;
	private boolean cancelled;
	
	public ConfigIterator(Iterable<AdUnitConfiguration> configurations) {
		iterator = configurations.iterator();
		cancelled = false;
	}
	
	public void cancel() {
		cancelled = true;
	}
	
	@Override
	public boolean hasNext() {
		return !cancelled && iterator.hasNext();
	}

	@Override
	public Object next() {
		return nextConfiguration();
	}

	/**
	 * Reads past cancel when called directly, since only hasNext checks the flag.
	 */
	public AdUnitConfiguration nextConfiguration() {
		return iterator.next();
	}

	@Override
	public void remove() {
		
	}

}
