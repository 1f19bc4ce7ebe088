/*
 * Single-method callback that hands its implementer a type string and a TravelPlanSignUpDBJ
 * result.
 */
package com.dalnonor.coolgung_xy.callback.travelplan;

import com.dalnonor.coolgung_xy.body.travelplan.TravelPlanSignUpDBJ;

public interface TravelPlanSignUpCB {
    void send(String type , TravelPlanSignUpDBJ data);
}
