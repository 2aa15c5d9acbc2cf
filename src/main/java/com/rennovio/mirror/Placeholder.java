/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.rennovio.mirror;

class Placeholder{}
