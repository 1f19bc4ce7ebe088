/*
 * Single-method callback that hands its implementer a type string and a TravelPlanSearchDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.travelplan;

import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSearchDBJ;

public interface TravelPlanSearchCB {
    void send(String type, TravelPlanSearchDBJ data);
}
