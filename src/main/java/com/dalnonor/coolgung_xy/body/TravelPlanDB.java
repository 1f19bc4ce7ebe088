package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the travel hub (TravelPlanAty); it only creates it.
 */
public class TravelPlanDB {
}
