/*
 * Declares a one-method callback delivering a message string with a ColloquiaDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.colloquia;

import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaDBJ;

public interface ColloquiaCB {

    void send(String msg, ColloquiaDBJ data);

}
