/*
 * Holds named background colours: each Background pairs a name with a Color2, and the shared
 * constants are built through the create factory.
 */
package com.fentedex.foundation.layout;

public class Background extends NamedObject {

    public static final Background TRANSPARENT = create("Transparent", Color2.TRANSPARENT);
    public static final Background APP_BACKGROUND = create("AppBackground", Color2.LIGHT_GRAY);

    private final Color2 color;

    private Background(String name, Color2 color) {
        super(name, false);
        this.color = color;
    }
    
    /**
     * Leaves both name and color null.
     */
    protected Background() {
        this(null, null);
    }
    
    protected static Background create(String name, Color2 color) {
        return new Background(name, color);
    }    
}
