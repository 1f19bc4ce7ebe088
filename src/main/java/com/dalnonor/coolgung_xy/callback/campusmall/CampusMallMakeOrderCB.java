/*
 * Declares a one-method callback delivering a message string with a CampusMallMakeOrderDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.campusmall;

import com.dalnonor.coolgung_xy.body.campusmall.CampusMallMakeOrderDBJ;

public interface CampusMallMakeOrderCB {

    void send(String msg, CampusMallMakeOrderDBJ data);

}
