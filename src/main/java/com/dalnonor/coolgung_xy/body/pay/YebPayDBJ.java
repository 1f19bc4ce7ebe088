package com.dalnonor.coolgung_xy.body.pay;

/**
 * Body of a wallet (yeb) payment; only its code matters, so the callbacks get null.
 */
public class YebPayDBJ {
}
