/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnonor.coolgung_xy.body.ninepic;

public class NineListDBJ {

}
