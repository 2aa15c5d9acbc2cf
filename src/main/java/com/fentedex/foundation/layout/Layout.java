package com.fentedex.foundation.layout;

/**
 * A layout places a view and can be sized, positioned and attached to a parent view.
 */
public interface Layout extends ParentItemAware {

    /**
     * Gets a name for the layout
     */
    String getName();

    /**
     * The desired size
     */
    Size getRequiredSize();

    /**
     * The position
     */
    Point2 getPosition();
    /**
     * The position is an offset from the origin later passed to ApplyLayout, not an absolute
     * point.
     */
    void setPosition(Point2 location);

    /**
     * The actual size
     */
    Size getSize();
    /**
     * Implementations may adjust the size before storing it, so getSize can differ from the value
     * passed.
     */
    void setSize(Size size);


    /**
     * Performs layout.
     * @param origin the point the layout is placed relative to
     */
    void ApplyLayout(Point2 origin);

    /**
     * The view associated with this layout.
     * @return
     */
    View2 getView();
    
    /**
     * Set the parent view to this layout result.
     * @param p
     */
    void SetParent(View2 p);

    /**
     * Request that the layout resize.
     * 
     * @param width
     * @param height
     * @return 
     */
    Layout ScaleXY(float width, float height);

    /**
     * Indicates whether some part of the layout has varying width.
     * 
     * @return
     */
    boolean getIsVariableWidth();

    /**
     * Updates the layout.
     */
    void Update();

}
