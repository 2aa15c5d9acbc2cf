/*
 * Declares an empty public class with no fields or methods.
 */
package com.camera.api;

public class Placeholder {
}
