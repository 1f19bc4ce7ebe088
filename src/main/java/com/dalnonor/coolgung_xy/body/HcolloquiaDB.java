package com.dalnonor.coolgung_xy.body;

/**
 * Row holder of the forum lists (HcolloquiaFG, ColloquiaMoreAty); they only create it.
 */
public class HcolloquiaDB {
}
