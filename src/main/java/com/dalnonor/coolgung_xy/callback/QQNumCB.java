/*
 * Declares a one-method callback delivering a message string with a QQNumDBJ object.
 */
package com.dalnonor.coolgung_xy.callback;

import com.dalnonor.coolgung_xy.body.QQNumDBJ;

public interface QQNumCB {

    void send(String msg, QQNumDBJ qqNumDBJ);

}
