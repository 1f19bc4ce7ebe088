/*
 * Shows the user's sign-up entries as a paged, pull-to-refresh list, with a blank background when
 * there is nothing to show. initData resets to page 1, issues a GET and registers a callback that
 * replaces the adapter's rows or shows the blank view. loadMoreData fetches the next page, checks
 * it against the total page count kept in mData, and appends the rows. The methods share page,
 * lists, mData and the adapter's own row list. initView must run before either loader because
 * their callbacks touch myAdapter, recyclerView and bgBlank.
 */
package com.dalnonor.coolgung_xy.my.mycolloquia;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyColloquiaSignUpDBJ;
import com.dalnonor.coolgung_xy.callback.my.MyColloquiaSignUpCB;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyColloquiaSignUPAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The activity itself, used as the context for HTTP helpers, toasts and the adapter.
     */
    private Context context = this;
    private LinearLayout backLL;
    private TextView titleText;
    private HttpUtils hu;
    private RecyclerView recyclerView;
    private MyColloquiaSignUpAdp myAdapter;
    private RefreshLayout refreshLayout;
    private RelativeLayout bgBlank;
    /**
     * Holds only the most recently fetched page, not every row shown; the adapter accumulates rows
     * across pages.
     */
    private List<MyColloquiaSignUpDBJ.DataBean.ListBean> lists = new ArrayList<>();
    /**
     * Keeps the data of the last non-empty first page, whose page count bounds loadMoreData.
     */
    private MyColloquiaSignUpDBJ mData = new MyColloquiaSignUpDBJ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_colloquia_sign_upaty);
        // Views and adapter must exist before initData registers callbacks that use them.
        initView();
        initData();
    }

    private void initData() {
        // Switches back to list mode before fetching, so an earlier empty state is cleared; the
        // callback shows the blank view again if needed.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        // Restarting at 1 makes the next load-more request page 2.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetForum(context, String.valueOf(page));
        hu.MyColloquiaSignUpCallBack("119", new MyColloquiaSignUpCB() {
            @Override
            public void send(String result, MyColloquiaSignUpDBJ data) {
                if ("119".equals(result)) {
                    // A non-empty first page replaces the adapter contents: clear, then add, then
                    // redraw.
                    if (data.getData().getList().size() > 0) {
                        lists.clear();
                        mData.setData(data.getData());
                        lists.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        myAdapter.clearList();
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                } else if ("1190".equals(result)) {
                    lists.clear();
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Current page number; loadMoreData raises it before requesting and lowers it again on the
     * "1190" branch.
     */
    private int page = 1;

    private void loadMoreData() {
        page = page + 1;
        // Example: after a first page whose total is "3", successive load-mores request pages 2
        // and 3. The next call raises page to 4, fails this check and shows the toast. Page is not
        // lowered here, so later calls reach 5, 6 and so on and keep showing the toast.
        // Integer.valueOf throws NumberFormatException if the total is not a number.
        if (page <= Integer.valueOf(mData.getData().getAllPage())) {
            hu = new HttpUtils(context);
            hu.okHttpGetForum(context, String.valueOf(page));
            hu.MyColloquiaSignUpCallBack("119", new MyColloquiaSignUpCB() {
                @Override
                public void send(String result, MyColloquiaSignUpDBJ data) {
                    if ("119".equals(result)) {
                        // The new page replaces lists and is appended to the adapter, so the
                        // adapter grows page by page.
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1190".equals(result)) {
                        // Rolls back the increment so the next load-more requests the same page
                        // again.
                        page = page - 1;
                        // The blank view appears only if no earlier page left rows in the adapter.
                        if (myAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了");
        }
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("酷呱线下报名");
        backLL.setOnClickListener(this);

        myAdapter = new MyColloquiaSignUpAdp(context);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        // Tapping the blank background retries the first-page load through onClick.
        bgBlank.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more runs only after a first page filled lists, which also means mData
                // already holds a page count for loadMoreData.
                if (lists.size() > 0) {
                    loadMoreData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(500);
                }
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 2 pixels above every row as a divider gap.
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the two views registered in initView.
        switch (view.getId()) {
            case R.id.bgBlank:
                initData();
                break;
            case R.id.backLL:
                finish();
                break;
        }
    }
}
