/*
 * An empty public class that declares no fields or methods.
 */
package com.dalnonor.coolgung_xy.body;

public class TrainingAndStudyDBJ {
}
