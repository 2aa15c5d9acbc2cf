/*
 * Pairs a name with a key string; instances are built through the protected create factory.
 */
package com.fentedex.foundation.layout;

public class LayoutKey extends NamedObject {
    protected final String key;

    private LayoutKey(String name, String key) {
        super(name, false);
        this.key = key;
    }
    
    /**
     * Both fields stay null.
     */
    protected LayoutKey() {
        this(null, null);
    }

    protected static LayoutKey create(String name, String key) {
        return new LayoutKey(name, key);
    }
}
