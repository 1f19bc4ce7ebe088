/*
 * Single-method callback that hands its implementer a type string and a TrainingStudySearchDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.trainingstudy;

import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudySearchDBJ;

public interface TrainingStudySearchCB {
    void send(String type , TrainingStudySearchDBJ data);
}
