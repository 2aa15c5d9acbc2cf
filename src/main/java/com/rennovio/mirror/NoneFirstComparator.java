/*
 * Orders strings so that "none" sorts before all others and the rest sort by String.compareTo;
 * every element must be a non-null String.
 */
package com.rennovio.mirror;

import java.util.Comparator;

class NoneFirstComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }

    public int compareStrings(String lhs, String rhs) {
        return lhs.equals("none") ? -1 : rhs.equals("none") ? 1 : lhs.compareTo(rhs);
    }
}
