// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener: called when the user pulls the content
// down past the header.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
