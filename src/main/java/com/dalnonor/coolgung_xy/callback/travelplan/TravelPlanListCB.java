/*
 * Single-method callback that hands its implementer a type string and a TravelPlanListDBJ result.
 */
package com.dalnonor.coolgung_xy.callback.travelplan;

import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanListDBJ;

public interface TravelPlanListCB {
    void send(String type , TravelPlanListDBJ data);
}
