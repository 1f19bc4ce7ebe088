/*
 * Single-method callback that hands its implementer a type string and a TrainingTypeDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.trainingstudy;

import com.dalnonor.coolgung_xy.body.trainningstudy.TrainingTypeDBJ;

public interface TrainingTypeCB {
    void send(String type , TrainingTypeDBJ data);
}
