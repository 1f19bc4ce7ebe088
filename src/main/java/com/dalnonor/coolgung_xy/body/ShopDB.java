package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the mall lists (CampusMallAty, CampusMallMoreAty); they only create it.
 */
public class ShopDB {
}
