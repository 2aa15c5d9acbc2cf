/*
 * Picks a camera size from candidate lists. findLargest returns the size of greatest area.
 * chooseOptimal prefers the smallest size that covers the requested width and height; failing
 * that, it takes sizes with the reference aspect ratio, and then any size. Areas are compared
 * through AreaComparator in long arithmetic.
 */
package com.camera.api.size;

import com.camera.api.SupportedSizes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SizeSelector {

    /**
     * Returns null when the list is empty.
     */
    public static Size findLargest(SupportedSizes sizes) {
        Size s = null;
        List<Size> list = sizes.getSizes();
        for (Size size : list) {
            int square = size.getWidth() * size.getHeight();
            // on equal areas the first size found is kept
            if (s == null || s.getWidth() * s.getHeight() < square) {
                s = size;
            }
        }
        return s;
    }

    public static Size chooseOptimal(List<Size> list, int width, int height, Size dimentions) {
        List<Size> sizes = new ArrayList<Size>();

        List<Size> justBigger = new ArrayList<Size>();
        int w = dimentions.getWidth();
        int h = dimentions.getHeight();

        for (Size s : list) {
            // Integer aspect check: with reference 4x3 and candidate 640x480, 640*3/4 = 480, so it
            // matches. A zero reference width throws ArithmeticException.
            if (s.getHeight() == s.getWidth() * h / w) {
                justBigger.add(s);
            }
            if (s.getWidth() >= width && s.getHeight() >= height) {
                sizes.add(s);
            }
        }
        // Smallest covering size first, then the largest aspect match, then the largest overall;
        // the last case throws NoSuchElementException on an empty list.
        if (sizes.size() > 0) {
            return Collections.min(sizes, new AreaComparator());
        } else if (justBigger.size() > 0) {
            return Collections.max(justBigger, new AreaComparator());
        } else {
            return Collections.max(list, new AreaComparator());
        }
    }

    private static class AreaComparator implements Comparator<Size> {
        private AreaComparator() {
        }

        public int compareArea(Size lhs, Size rhs) {
            // Products are taken as long, so large sizes cannot overflow int before the sign is
            // taken.
            return Long.signum((long) lhs.getWidth() * (long) lhs.getHeight() - (long) rhs.getWidth() * (long) rhs.getHeight());
        }

        public int compare(Size lhs, Size rhs) {
            return this.compareArea(lhs, rhs);
        }
    }
}
