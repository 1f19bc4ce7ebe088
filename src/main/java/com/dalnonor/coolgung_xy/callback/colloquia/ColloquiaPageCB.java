/*
 * Declares a one-method callback delivering a message string with a ColloquiaPageDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.colloquia;

import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaPageDBJ;

public interface ColloquiaPageCB {

    void send(String msg, ColloquiaPageDBJ data);

}
