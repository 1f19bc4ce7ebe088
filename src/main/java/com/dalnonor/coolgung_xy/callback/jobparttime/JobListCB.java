/*
 * Declares a one-method callback delivering a message string with a JobListDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.jobparttime;

import com.dalnonor.coolgung_xy.body.jobparttime.JobListDBJ;

public interface JobListCB {

    void send(String msg, JobListDBJ jobListDBJ);

}
