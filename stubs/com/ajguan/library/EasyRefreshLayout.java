// Stand-in for EasyRefreshLayout (com.ajguan.library.EasyRefreshLayout), which no registry serves:
// a vertical layout around its content child. Pulling down when the content is at its top calls
// EasyEvent.onRefreshing and shows the head view until refreshComplete; pulling up when the content
// can scroll no further calls onLoadMore and shows the load view until closeLoadView.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pull-to-refresh layout whose head and load views stay hidden while the finger moves and appear
 * only once it is lifted more than 60dp from where it went down; this stub has no pull animation,
 * unlike the library, whose head view follows the finger during the pull.
 */
public class EasyRefreshLayout extends LinearLayout {
    private View content;
    private View headView;
    private final TextView loadView;
    private EasyEvent event;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;
    private final float threshold;

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        headView = newText(context, "正在刷新...", padding);
        loadView = newText(context, "正在加载...", padding);
    }

    private static TextView newText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setText(text);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content fills the space between the head view and the load view.
        if (getChildCount() > 0) {
            content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(loadView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshHeadView(View view) {
        int index = indexOfChild(headView);
        removeView(headView);
        headView = view;
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, Math.max(index, 0), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addEasyEvent(EasyEvent event) {
        this.event = event;
    }

    public void refreshComplete() {
        refreshing = false;
        headView.setVisibility(GONE);
    }

    public void closeLoadView() {
        loading = false;
        loadView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canPull(-1)) || (dy < -touchSlop && canPull(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > threshold && canPull(-1)) {
                    refreshing = true;
                    headView.setVisibility(VISIBLE);
                    event.onRefreshing();
                } else if (dy < -threshold && canPull(1)) {
                    loading = true;
                    loadView.setVisibility(VISIBLE);
                    event.onLoadMore();
                }
                break;
        }
        return true;
    }

    /**
     * direction -1 is a pull down (refresh), 1 a pull up (load more).
     */
    private boolean canPull(int direction) {
        return event != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(direction));
    }
}
