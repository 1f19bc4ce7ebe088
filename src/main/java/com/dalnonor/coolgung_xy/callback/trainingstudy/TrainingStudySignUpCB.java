/*
 * Single-method callback that hands its implementer a type string and a TrainingStudySignUpDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.trainingstudy;

import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySignUpDBJ;

public interface TrainingStudySignUpCB {
    void send(String type , TrainingStudySignUpDBJ data);
}
