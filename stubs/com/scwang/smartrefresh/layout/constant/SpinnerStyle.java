// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a header or footer moves; only the style
// the app names.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
