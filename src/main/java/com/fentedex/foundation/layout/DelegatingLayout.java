package com.fentedex.foundation.layout;

/**
 * Adapts the passed layout to the {@link Layout} interface.
 * <p>
 *     This allows an object to be wrapped and add extra behaviour.
 * </p>
 * <p>
 *     This delegates all layout functions to the base object.
 * </p>
 */
public abstract class DelegatingLayout extends ChildItem implements Layout {  
    /**
     * Underlying layout.
     */
    private Layout actualLayout;
    private final String name;
    

    /**
     * Subclasses must call setActualLayout before any layout method is used.
     */
    protected DelegatingLayout() {
    	this(null);
    }
    
    protected DelegatingLayout(String name) {
    	this.name = name;
    }

    /**
     * The underlying layout.
     * @return
     */
    protected Layout getActualLayout() {
        // Null until setActualLayout is called; every delegating method dereferences it.
        return actualLayout;
    }
    
    /**
     * Wraps the layout provided in this DelegatingLayout.
     * @param layout
     */
    protected void setActualLayout(Layout layout) {
    	this.actualLayout = layout;
    }
    

    @Override
    public String getName() {
    	return getActualLayout().getName();
    }

    @Override
    public Size getRequiredSize() {
        return getActualLayout().getRequiredSize();
    }
    
    @Override
    public Size getSize() {
        return getActualLayout().getSize();
    }

    @Override
    public void setSize(Size value) {
        getActualLayout().setSize(value);
    }

    @Override
    public Point2 getPosition() {
        return getActualLayout().getPosition();
    }
    
    @Override
    public void setPosition(Point2 value) {
        getActualLayout().setPosition(value);
    }

    @Override
    public View2 getView() {
        return getActualLayout().getView();
    }

    /**
     * Checks if some part of the underlying layout has varying width.
     * 
     * @return
     */
    @Override
    public boolean getIsVariableWidth() {
        return getActualLayout().getIsVariableWidth();
    }

    @Override
    public void Update() {
        getActualLayout().Update();
    }

    /** Render the given layout into area specified */
	@Override
	public void ApplyLayout(Point2 origin) {
        // The origin is passed through unchanged; the wrapped layout adds its own position.
        getActualLayout().ApplyLayout(origin);
	}

	@Override
	public void SetParent(View2 p) {
        getActualLayout().SetParent(p);        
	}

	public String  ToString() {
		// describe reads getName, which needs the wrapped layout to be set already.
		return BaseLayout.describe(this);
	}

	@Override
	public Layout ScaleXY(float width, float height) {
        // Goes through this.setSize, so a subclass override of setSize also sees scaling requests.
        setSize(new Size(width, height));
        return this;
	}
}
