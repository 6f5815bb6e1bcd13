/*
 * Declares an empty class that has no fields or methods.
 */
package com.live.livesmile.view;

public class ShapeHolder {
}
