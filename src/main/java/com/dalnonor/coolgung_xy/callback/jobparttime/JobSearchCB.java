/*
 * Declares a one-method callback delivering a message string with a JobSearchDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.jobparttime;

import com.dalnonor.coolgung_xy.body.jobparttime.JobSearchDBJ;

public interface JobSearchCB {

    void send(String msg, JobSearchDBJ jobSearchDBJ);

}
