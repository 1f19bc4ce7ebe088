/*
 * Keeps one child page in a frame, picked by two tab headers that come from CircleHFragmentFactory
 * by index. current holds the index shown, and showTab keeps the headers' colours and underlines
 * in step with it. onViewCreated puts the first page in place, and later switches go only through
 * switchContent.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.circle.CircleHFragmentFactory;

/**
 * 圈子页：上方两个页签，0 动态（MyDynamicFGC），1 热门话题（HotDynamicFGC），两页都来自
 * CircleHFragmentFactory。与 HomeAty 切换底部页签一样，首次显示时 add，之后 hide 旧的 show 新的，
 * 所以再次显示的页面会收到 onHiddenChanged(false) 并刷新。
 */
public class HcircleFG extends Fragment implements View.OnClickListener {

    private View view;
    private LinearLayout circleTabOneLL, circleTabTwoLL;
    private TextView circleTabOneText, circleTabTwoText;
    private View circleTabOneLine, circleTabTwoLine;
    //当前显示的页
    private int current = 0;

    public HcircleFG() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle_h, container, false);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 子页面随本页的子管理器保留；管理器是新的（第一次或所在界面重建后）才加入当前页
        if (getChildFragmentManager().getFragments().isEmpty()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Adds only the page for current; the other page is added on its first switch by
            // switchContent.
            ft.add(R.id.circleFrameLayout, CircleHFragmentFactory.getFragment(current));
            ft.commit();
        }
        // Runs whether or not the add ran, so the headers match current even when the view is
        // rebuilt.
        showTab(current);
    }

    private void initView() {
        circleTabOneLL = (LinearLayout) view.findViewById(R.id.circleTabOneLL);
        circleTabTwoLL = (LinearLayout) view.findViewById(R.id.circleTabTwoLL);
        circleTabOneText = (TextView) view.findViewById(R.id.circleTabOneText);
        circleTabTwoText = (TextView) view.findViewById(R.id.circleTabTwoText);
        circleTabOneLine = view.findViewById(R.id.circleTabOneLine);
        circleTabTwoLine = view.findViewById(R.id.circleTabTwoLine);
        circleTabOneLL.setOnClickListener(this);
        circleTabTwoLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circleTabOneLL:
                switchContent(0);
                break;
            case R.id.circleTabTwoLL:
                switchContent(1);
                break;
        }
    }

    /**
     * 未 add 过则 add，否则 hide 旧的再 show 新的。
     */
    private void switchContent(int index) {
        // Tapping the tab already shown does nothing, which also avoids hiding and showing the
        // same page.
        if (index == current) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        // 先执行完尚未执行的切换，isAdded 才准确
        fm.executePendingTransactions();
        Fragment from = CircleHFragmentFactory.getFragment(current);
        Fragment to = CircleHFragmentFactory.getFragment(index);
        FragmentTransaction ft = fm.beginTransaction();
        if (!to.isAdded()) {
            // On the first visit to a page, it is added and the old one hidden in the same
            // transaction. For example, switching from 0 to 1 the first time adds page 1;
            // switching back to 0 then hides 1 and shows 0.
            ft.add(R.id.circleFrameLayout, to).hide(from);
        } else {
            ft.hide(from).show(to);
        }
        // commit only schedules the transaction; current and the headers change at once without
        // waiting for it.
        ft.commit();
        current = index;
        showTab(index);
    }

    /**
     * 选中的页签文字用主题色并显示下划线。
     */
    private void showTab(int index) {
        int on = getResources().getColor(R.color.colorTheme);
        int off = getResources().getColor(R.color.colorTextGray);
        circleTabOneText.setTextColor(index == 0 ? on : off);
        circleTabTwoText.setTextColor(index == 1 ? on : off);
        // INVISIBLE rather than GONE keeps the unused underline's space, so the headers do not
        // shift when switching.
        circleTabOneLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        circleTabTwoLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
