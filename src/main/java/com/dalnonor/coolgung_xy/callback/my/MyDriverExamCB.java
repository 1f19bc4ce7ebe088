/*
 * Declares a one-method callback delivering a message string with a MyDriverExamDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyDriverExamDBJ;

public interface MyDriverExamCB {

    void send(String msg, MyDriverExamDBJ myDriverExamDBJ);

}
