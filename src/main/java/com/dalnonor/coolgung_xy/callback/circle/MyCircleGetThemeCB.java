/*
 * Declares a one-method callback delivering a message string with a CircleGetThemeDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.circle;

import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;

public interface MyCircleGetThemeCB {

    void send(String msg, CircleGetThemeDBJ data);

}
