/*
 * Declares a one-method callback delivering a message string with a HomeFGDBJ object.
 */
package com.dalnonor.coolgung_xy.callback;

import com.dalnonor.coolgung_xy.body.home.HomeFGDBJ;

public interface HomeFGCB {

    void send(String msg, HomeFGDBJ homeFGDBJ);

}
