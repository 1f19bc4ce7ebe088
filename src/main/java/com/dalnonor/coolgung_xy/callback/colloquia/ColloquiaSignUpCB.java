/*
 * Declares a one-method callback delivering a message string with a ColloquiaSignUpDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.colloquia;

import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaSignUpDBJ;

public interface ColloquiaSignUpCB {

    void send(String msg, ColloquiaSignUpDBJ data);

}
