/*
 * Declares a one-method callback delivering a message string with a ColloquiaListDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.colloquia;

import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;

public interface ColloquiaListCB {

    void send(String msg, ColloquiaListDBJ data);

}
