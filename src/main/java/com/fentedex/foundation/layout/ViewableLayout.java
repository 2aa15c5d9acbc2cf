package com.fentedex.foundation.layout;

/**
 * Layout that is also a named view.
 */
public interface ViewableLayout extends Layout, NamedView {
    /**
     * Sets the displayed text; returns true when it changed.
     */
    boolean setText(String text);
}
