package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the driving-school hub (OnlineStudentsAty); it only creates it.
 */
public class OnlineStudentsDB {
}
