package com.fentedex.foundation.common;

import com.fentedex.foundation.common.lifecycle.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of disposable components: dispose runs onDispose once, also when it is re-entered.
 */
public abstract class ComponentBase implements Disposable {
    private final List<Object> owned = new ArrayList<>();
    private boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        onDispose();
    }

    protected void onDispose() {
        for (Object item : owned) {
            disposeObject(item);
        }
        owned.clear();
    }

    protected void onAttach() {
    }

    /** Keeps the object so that it is disposed with this component. */
    protected void register(Object item) {
        if (item != null) {
            owned.add(item);
        }
    }

    protected void disposeObject(Object item) {
        if (item instanceof Disposable) {
            ((Disposable) item).dispose();
        }
    }
}
