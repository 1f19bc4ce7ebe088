/*
 * Declares a one-method callback delivering a message string with a MyResumeDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyResumeDBJ;

public interface MyResumeCB {

    void send(String msg, MyResumeDBJ myResumeDBJ);

}
