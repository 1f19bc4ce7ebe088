/*
 * An empty public class; it declares no fields or methods.
 */
package com.dalnonor.coolgung_xy.body;

public class PartTimeJobDBJ {
}
