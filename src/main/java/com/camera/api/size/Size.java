/*
 * Immutable width and height pair with value equality and a text form such as 640x480.
 */
package com.camera.api.size;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean equals(Object that) {
        return that != null && (this == that || that instanceof Size
                && this.width == ((Size) that).width
                && this.height == ((Size) that).height);
    }

    public String toString() {
        return this.width + "x" + this.height;
    }

    public int hashCode() {
        // Width rotated by 16 bits, XOR height; for example, 640x480 gives 640*65536 ^ 480 =
        // 41943520.
        return height ^ (width << 16 | width >>> 16);
    }
}
