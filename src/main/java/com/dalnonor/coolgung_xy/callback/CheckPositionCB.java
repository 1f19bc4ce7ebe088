/*
 * Declares a one-method callback passing a type, a checked flag, a position and an id.
 */
package com.dalnonor.coolgung_xy.callback;

public interface CheckPositionCB {

    void sendCheck(String type,boolean isChecked, int position,int id);
}
