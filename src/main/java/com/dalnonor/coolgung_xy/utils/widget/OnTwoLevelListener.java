/*
 * Single-method callback that receives a RefreshLayout and returns a boolean.
 */
package com.dalnonor.coolgung_xy.utils.widget;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
