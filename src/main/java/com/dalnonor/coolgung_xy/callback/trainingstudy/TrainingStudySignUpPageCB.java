/*
 * Single-method callback that hands its implementer a type string and a TrainingStudySignUpPageDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.trainingstudy;

import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpPageDBJ;

public interface TrainingStudySignUpPageCB {
    void send(String type, TrainingStudySignUpPageDBJ data);
}
