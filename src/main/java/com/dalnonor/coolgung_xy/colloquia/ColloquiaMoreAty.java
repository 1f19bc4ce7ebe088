/*
 * Shows one paged, pull-to-refresh list of ListBean rows whose type and title come from the
 * launching Intent. onCreate finds the views, reads the extras, then requests page 1. Pulling down
 * repeats that request, and pulling up calls loadMoreData for the next page until getAllPage is
 * reached. Both requests use a new HttpUtils whose callback is registered under "143" and branches
 * on the tag it gets back. listData keeps the latest stored reply so the page count stays known,
 * while listList only stages one reply's rows before they go to myAdapter.
 */
package com.dalnonor.coolgung_xy.colloquia;

import android.content.Context;
import android.content.Intent;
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
import com.dalnonor.coolgung_xy.body.HcolloquiaDB;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaListCB;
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

public class ColloquiaMoreAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = this;
    private TextView titleText;
    private RecyclerView recycleView;
    private ColloquiaFGAdp myAdapter;
    private LinearLayout backLL;
    private HttpUtils hu;
    private String colloquiaMoreString;
    private String typeId = "";
    private List<HcolloquiaDB> lists = new ArrayList<>();
    private HcolloquiaDB data = new HcolloquiaDB();
    private int page = 1;
    private RelativeLayout bgBlank;
    private List<ColloquiaListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    private ColloquiaListDBJ listData = new ColloquiaListDBJ();
    private RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colloquia_more_aty);
        // initView must run first because getFirstData writes into titleText; getFirstData must
        // run before initData because initData sends the typeId that getFirstData reads from the
        // Intent.
        initView();
        getFirstData();
        initData();
    }

    private void initData() {
        // A refresh restarts paging, so the next load-more asks for page 2 again.
        page = 1;
        hu = new HttpUtils(context);
        hu.okHttpGetColloquiaList(context, String.valueOf(page), typeId, "1430", "143");
        hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
            @Override
            public void send(String data1, ColloquiaListDBJ data) {
                if ("143".equals(data1)) {
                    // On the "143" tag an empty list leaves the screen as it was. A non-empty one
                    // replaces every row, clearing the adapter before adding so rows never pile up
                    // across refreshes.
                    if (data.getData().getList().size() > 0) {
                        listList.clear();
                        listData = data;
                        recycleView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        listList.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("1430".equals(data1)) {
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                } else {
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    private void getFirstData() {
        Intent intent = getIntent();
        colloquiaMoreString = intent.getStringExtra("title_name");
        typeId = intent.getStringExtra("typeId");
        titleText.setText(colloquiaMoreString);

    }

    private void initView() {
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backLL.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.titleText);
        recycleView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // listData only carries data once a reply has been stored, and loadMoreData reads
                // getAllPage from it, so a pull-up before the first stored reply only closes the
                // footer.
                if (listData.getData() != null) {
                    loadMoreData();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(lm);
        recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 15 pixels above every row, the first one included.
                outRect.top = 15;
            }
        });
        myAdapter = new ColloquiaFGAdp(context);
        recycleView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadMoreData() {
        // page is raised before the check: with page 3 and getAllPage 3 it becomes 4, fails the
        // test and only the toast shows.
        page += 1;

        if (page <= listData.getData().getAllPage()) {
            hu = new HttpUtils(context);
            hu.okHttpGetColloquiaList(context, String.valueOf(page), typeId, "1430", "143");
            hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
                @Override
                public void send(String data1, ColloquiaListDBJ data) {
                    if ("143".equals(data1)) {
                        if (data.getData().getList().size() > 0) {
                            // listList is emptied first so only this reply's rows get appended,
                            // with no clearList on the adapter: 10 rows already shown plus 10 from
                            // page 2 gives 20.
                            listList.clear();
                            listData = data;
                            recycleView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);
                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    } else if ("1430".equals(data1)) {
                        // A reply without the "143" tag here keeps the pages already loaded, and
                        // the next pull asks for the same page again.
                        page--;
                    } else {
                        page--;
                    }
                }
            });
        } else {
            ToastUtil.toastInfor(context, "没有更多了~~");
        }
    }
}
