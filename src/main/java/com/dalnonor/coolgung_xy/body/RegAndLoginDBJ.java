/*
 * An empty public class declaring no fields, constructors or methods.
 */
package com.dalnonor.coolgung_xy.body;

public class RegAndLoginDBJ {
}
