/*
 * Declares the JPush message permission name as a string constant.
 */
package com.dalnonor.coolgung_xy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dalnonor.coolgung_xy.permission.JPUSH_MESSAGE";
  }
}
