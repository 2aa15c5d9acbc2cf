/*
 * Watches a view group and adjusts ad views as they are added so they sit at the bottom center. A
 * child with its own size registered in AdMediatorRegistry gets fixed pixel dimensions. Otherwise,
 * the nearest registered size found by walking up toward the watched group fills in a wrap-content
 * height. The listener reinstalls itself on FrameLayout children, so nested frames are adjusted
 * the same way.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fentedex.foundation.android.layout.DimensionConverter;
import com.fentedex.foundation.layout.Size;

import java.lang.ref.WeakReference;

class FrameGravityFixer implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Held weakly so the listener does not keep the group alive; once the group is collected,
     * added children are ignored.
     */
    private final WeakReference<ViewGroup> groupRef;

    FrameGravityFixer(ViewGroup groupRef) {
        this.groupRef = new WeakReference<ViewGroup>(groupRef);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        ViewGroup groupRef = this.groupRef.get();
        // Only additions to a FrameLayout or to the watched group itself are handled.
        if (groupRef != null && (parent instanceof FrameLayout || parent == groupRef)) {
            DimensionConverter converter = new DimensionConverter(child.getContext());
            Size inches = AdMediatorRegistry.getViewListener(child);
            if (inches == null) {
                Size size = findAdSize(parent, groupRef);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                boolean changed = false;
                // Only a wrap-content height is replaced; explicit heights are kept.
                if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && size != null) {
                    layoutParams.height = Size.round(converter.toPixels(size.height));
                    AdMediatorRegistry.LOG.info("FrameGravityFixer: Applied height adjustment");
                    changed = true;
                }
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    AdMediatorRegistry.LOG.info("FrameGravityFixer: Applied bottom-center gravity adjustment");
                    changed = true;
                }
                // Layout params are reapplied only when something changed, since setLayoutParams
                // requests a new layout.
                if (changed) {
                    child.setLayoutParams(layoutParams);
                }
                if (child instanceof FrameLayout) {
                    FrameLayout frameLayoutChild = (FrameLayout) child;
                    frameLayoutChild.setOnHierarchyChangeListener(this);
                }
            } else {
                Size pixels = converter.toPixels(inches);
                int width = Size.round(pixels.width);
                int height = Size.round(pixels.height);
                // Any existing layout params are replaced outright.
                child.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                AdMediatorRegistry.LOG.info("FrameGravityFixer: Applied fixed size and bottom-center gravity adjustment");
            }
        }
    }

    /**
     * Checks the candidate first, so a size on the limit view itself is still found; stops with
     * null at the limit or when the parent is not a View.
     */
    private Size findAdSize(View candidate, View limit) {
        Size adSize = AdMediatorRegistry.getViewListener(candidate);
        if (adSize == null) {
            if (candidate == limit) {
                return null;
            }
            ViewParent possibleGroup = candidate.getParent();
            if (possibleGroup instanceof View) {
                View group = (View) possibleGroup;
                return findAdSize(group, limit);
            }
        }
        return adSize;
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
