/*
 * Declares a one-method callback delivering a message string with a HintTitleDBJ object.
 */
package com.dalnonor.coolgung_xy.callback;

import com.dalnonor.coolgung_xy.body.jobparttime.HintTitleDBJ;

public interface JobAddressCB {

    void send(String msg, HintTitleDBJ mysiteList);

}
