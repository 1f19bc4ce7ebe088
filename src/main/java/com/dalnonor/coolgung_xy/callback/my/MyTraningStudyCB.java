/*
 * Declares a one-method callback delivering a message string with a MyTraningStudyDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.my;

import com.dalnonor.coolgung_xy.body.my.MyTraningStudyDBJ;

public interface MyTraningStudyCB {

    void send(String msg, MyTraningStudyDBJ myTraningStudyDBJ);

}
