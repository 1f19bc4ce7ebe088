/*
 * Declares a one-method callback delivering a message string with a GetMyResumeDBJ object.
 */
package com.dalnonor.coolgung_xy.callback.jobparttime;

import com.dalnonor.coolgung_xy.body.jobparttime.GetMyResumeDBJ;

public interface GetMyResumeCB {

    void send(String msg, GetMyResumeDBJ getMyResumeDBJ);

}
