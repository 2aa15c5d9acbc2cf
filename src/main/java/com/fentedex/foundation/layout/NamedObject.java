package com.fentedex.foundation.layout;

/**
 * Base of named layout values (backgrounds, layout keys).
 */
public class NamedObject {
    private final String name;
    private final boolean flag;

    protected NamedObject(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }
}
