/*
 * Declares a one-method callback passing a type string, a position and a number.
 */
package com.dalnonor.coolgung_xy.callback;

public interface AddNumPositionCB {

    void sendAdd(String type, int position, int num1);
}
