/*
 * Single-method callback that hands its implementer a type string and a TravelPlanPageDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.travelplan;

import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanPageDBJ;

public interface TravelPlanPageCB {
    void send(String type , TravelPlanPageDBJ data);
}
