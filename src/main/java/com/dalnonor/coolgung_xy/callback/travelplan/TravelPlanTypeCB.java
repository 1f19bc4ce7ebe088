/*
 * Single-method callback that hands its implementer a type string and a TravelPlanTypeDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.travelplan;

import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanTypeDBJ;

public interface TravelPlanTypeCB {
    void send(String type , TravelPlanTypeDBJ data);
}
