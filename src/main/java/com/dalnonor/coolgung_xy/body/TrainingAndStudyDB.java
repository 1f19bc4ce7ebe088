package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the training hub (TrainingAndStudyAty); it only creates it.
 */
public class TrainingAndStudyDB {
}
