/*
 * Single-method callback that hands its implementer a type string and a TrainingStudyListDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.trainingstudy;

import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingStudyListDBJ;

public interface TrainingStudyListCB {
    void send(String type , TrainingStudyListDBJ data);
}
