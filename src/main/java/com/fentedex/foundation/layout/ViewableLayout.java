package com.fentedex.foundation.layout;

/**
 * Layout that is also a named view.
 */
public interface ViewableLayout extends Layout, NamedView {
}
