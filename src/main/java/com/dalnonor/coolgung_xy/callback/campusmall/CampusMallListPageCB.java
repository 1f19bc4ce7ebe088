/*
 * Declares a one-method callback delivering a message string with a CampusMallListPageDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.campusmall;

import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListPageDBJ;

public interface CampusMallListPageCB {

    void send(String msg, CampusMallListPageDBJ data);

}
