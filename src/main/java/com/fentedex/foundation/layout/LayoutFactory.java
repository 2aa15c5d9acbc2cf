package com.fentedex.foundation.layout;

/**
 * Creates layouts and views.
 */
public interface LayoutFactory {
    //////////////////////////
    // Layouts
    //////////////////////////
    ViewableLayout createViewLayout(LayoutKey key, Background color, String name);

    //////////////////////////
    // Views
    //////////////////////////
    ProvidingView createProvider(boolean vertical);
    
    //////////////////////////
    // Extras
    //////////////////////////
    void attach(View2 v, Background color);    
}
