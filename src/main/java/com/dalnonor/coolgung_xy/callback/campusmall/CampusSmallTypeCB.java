/*
 * Declares a one-method callback delivering a message string with a CampusSmallTypeDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.campusmall;

import com.dalnonor.coolgung_xy.body.campusmall.CampusSmallTypeDBJ;

public interface CampusSmallTypeCB {

    void send(String msg, CampusSmallTypeDBJ data);

}
