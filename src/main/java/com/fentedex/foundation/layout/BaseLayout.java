package com.fentedex.foundation.layout;

import com.fentedex.foundation.util.StringUtils;

/**
 * The base implementation of a {@link Layout}.
 */
public abstract class BaseLayout extends ChildItem implements Layout {
    /**
     * The desired size of this layout.
     */
    private Size requiredSize = Size.ZERO;

    /**
     * The position of this layout.
     */
    private Point2 position = Point2.ZERO;

    /**
     * The view this layout delegates to
     */
    private View2 view;
    private String name;


    /** 
     * Constructor used by other layouts.
     *
     * @param view the view to lay out, or null for a virtual view
     * @param name the name, or null to use the view's label
     */
    protected BaseLayout(View2 view, String name) {
        if(view == null) {
            // A null view becomes a VirtualView, so the view field is never null once construction
            // finishes.
            view = new VirtualView();
        }
        this.view = view;
        if(name == null) {

            // Falls back to the view's label; if that is also null, the name ends up empty.
            name = this.view.getLabel();
        }
        if(name == null) {
            name = "";
        }
        setName(name);
        // An unlabeled view takes the layout's name as its label.
        if (this.view.getLabel() == null || this.view.getLabel().equals("")) {
            this.view.setLabel(name);
        }
        // Starts from the view's own size; with a null argument this is the new virtual view's
        // size.
        requiredSize = view.getSize2();
    }

    @Override
    public String getName() {
        return name;
    }
    private void setName(String name) {
        this.name = name;
    }

    /** The desired size */
    @Override
    public Size getRequiredSize() {
        return requiredSize;
    }

    /** The position of this layout */
    @Override
    public final Point2 getPosition() {
        return position;
    }
    @Override
    public final void setPosition(Point2 pt) {
        position = pt;
    }

    /** The actual size for this layout */
    @Override
    public final Size getSize() {
        // Reads the same field as getRequiredSize, so the desired and actual sizes are never
        // stored apart.
        return requiredSize;
    }

    @Override
    public final void setSize(Size size) {
        requiredSize = constrainSize(size);
    }

    /**
     * Hook for subclasses to adjust a size; every setSize passes through it, including ScaleXY and
     * refresh.
     */
    protected Size constrainSize(Size size) {
        return size;
    }

    @Override
    public void ApplyLayout(Point2 origin) {
        placeLayout(this, origin);
    }

    /**
     * Places the layout's view at the origin offset by the layout's position, using the layout's size.
     */
    public static void placeLayout(Layout layout, Point2 origin) {
        Point2 location = Point2.add(origin, layout.getPosition());
        layout.getView().setBounds(location, layout.getSize());
    }

    /**
     * Checks if some part of the layout has varying width.
     *
     * @return false by default
     */
    @Override
    public boolean getIsVariableWidth() {
        return false;
    }

    /**
     * Perform update of a layout in response to a change.
     */
    @Override
    public final void Update() {
        refresh(this);
    }


    /**
     * Request that layout size change.
     *
     * @param width
     * @param height
     * @return this layout
     */
    @Override
    public Layout ScaleXY(float width, float height) {
        setSize(new Size(width, height));
        return this;
    }


    /**
     * Get the view associated with this layout.
     *
     * @return the view
     */
    @Override
    public View2 getView() {
        return view;
    }

    /**
     * Set the parent view to this layout result.
     *
     * @param parent The desired parent
     * @see Layout#SetParent 
     */
    @Override
    public void SetParent(View2 parent) {
        view.setParent(parent);
    }

    @Override
    public String toString() {
        return describe(this);
    }

    public static String describe(Layout layout) {
        return StringUtils.concat(layout.getName(), " layout (", layout.getClass().getName(), ")");
    }

    /**
     * Re-applies the layout's size and lays it out again relative to its view's position.
     */
    public static void refresh(Layout layout) {
        layout.setSize(layout.getSize());
        // Subtracting the position cancels placeLayout's addition, so the view stays put: view at
        // (10,20), position (4,5) gives origin (6,15), then location (10,20).
        layout.ApplyLayout(Point2.subtract(layout.getView().getPosition2(), layout.getPosition()));
    }
}
