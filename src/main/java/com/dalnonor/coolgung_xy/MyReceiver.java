/*
 * Declares an empty top-level class, separate from the nested LoginAty.MyReceiver.
 */
package com.dalnonor.coolgung_xy;

public class MyReceiver { }
