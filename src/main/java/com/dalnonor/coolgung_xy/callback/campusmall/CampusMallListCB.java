/*
 * Declares a one-method callback delivering a message string with a CampusMallListDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.campusmall;

import com.dalnonor.coolgung_xy.body.campusmall.CampusMallListDBJ;

public interface CampusMallListCB {

    void send(String msg, CampusMallListDBJ data);

}
