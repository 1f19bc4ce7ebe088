/*
 * An empty class with no fields or methods.
 */
package com.dalnonor.coolgung_xy.utils;

public class ShowProgressBar {
}
