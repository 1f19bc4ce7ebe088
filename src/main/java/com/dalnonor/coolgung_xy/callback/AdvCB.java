/*
 * Declares a one-method callback delivering a message string with an AdvDBJ object.
 */
package com.dalnonor.coolgung_xy.callback;

import com.dalnonor.coolgung_xy.body.AdvDBJ;

public interface AdvCB {

    void send(String msg, AdvDBJ advDBJ);

}
