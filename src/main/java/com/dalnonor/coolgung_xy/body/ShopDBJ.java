/*
 * An empty public class with no fields, constructors or methods.
 */
package com.dalnonor.coolgung_xy.body;

public class ShopDBJ {
}
