package com.fentedex.foundation.model;

import com.fentedex.foundation.settings.Settings;

/**
 * A basic component type that provides a settings object.
 */
public class SettingsHolder implements Component {
	
	/**
	 * Stored as passed; the constructor accepts null.
	 */
	private final Settings settings;

    /**
     * Constructs an instance of {@link SettingsHolder}.
     * 
     * @param settings The settings object.
     */
    public SettingsHolder(Settings settings) {
        this.settings = settings; 
    }
    
}
