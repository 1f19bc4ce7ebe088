/*
 * Shows a paged list of notices for one of two categories, switched by two tabs. onCreate opens a
 * loading dialog, binds the views in initView and then requests page 1 in initData.
 * Pull-to-refresh, a tap on the blank view and each tab call initData again, which resets the page
 * and replaces the list. Pull-up calls loadMoreData to add the next page. The network callbacks
 * share lists, mData and page with these methods, and the total page count stored in mData by the
 * first load limits how far loading more can go.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.HomeNewsDBJ;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsCB;
import com.dalnonor.coolgung_xy.home.news.HomeNewsAdp;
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

public class HomeNewsAty extends AppCompatActivity implements View.OnClickListener{
    /**
     * The activity itself, passed as the Context to HttpUtils, ToastUtil, ContextCompat and the
     * adapter.
     */
    private Context context=this;

    private TextView titleText;
    private LinearLayout backLL;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private HttpUtils hu;
    private HomeNewsAdp myAdapter;
    /**
     * A scratch buffer. Each callback clears it and fills it with only the page just received
     * before handing it to the adapter, so it never holds the whole list.
     */
    private List<HomeNewsDBJ.DataBean.ListBean> lists=new ArrayList<>();
    /**
     * onLoadmore pages only when mData.getData() is not null, so paging depends on initData's
     * response having stored the first page's data here.
     */
    private HomeNewsDBJ mData=new HomeNewsDBJ();
    private RelativeLayout bgBlank;

    private LinearLayout dealLL;
    private LinearLayout rechargeLL;

    private TextView rechargeTT;
    private TextView dealTT;

    /**
     * The 1-based page last requested. initData resets it to 1 and loadMoreData moves it forward
     * or back.
     */
    private int page=1;
    /**
     * Sent with every request as the category: 2 when the dealTT tab is chosen (the starting tab)
     * and 1 for rechargeTT.
     */
    private int selectType=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_aty);
        // In the shown code, only initData's callback closes this dialog, in both its "148" and
        // "1480" branches.
        ToastUtil.loadDialog(context);
        initView();
        initData();
    }

    private void initData() {
        // Restores the list layout before the request, so a retry from the blank view starts from
        // the list being shown; the "1480" branch switches back to the blank view.
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);

        // A refresh or a tab switch always starts paging again from page 1.
        page=1;
        hu=new HttpUtils(context);
        hu.okHttpGetNotice(context,String.valueOf(page),String.valueOf(selectType));
        hu.HomeNewsCallBack("148", new HomeNewsCB() {
            @Override
            public void send(String msg, HomeNewsDBJ data) {
                // "148" replaces mData and the adapter contents completely, so a refresh or tab
                // switch never mixes old rows with new ones. mData keeps data.getData(), whose
                // getAllPage later limits loadMoreData.
                if("148".equals(msg)){
                    ToastUtil.dissLoadDialog();
                    mData=new HomeNewsDBJ();
                    lists.clear();
                    mData.setData(data.getData());
                    lists.addAll(data.getData().getList());
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                }else if("1480".equals(msg)){
                    myAdapter.clearList();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                    ToastUtil.dissLoadDialog();
                }
            }
        });
    }

    /**
     * Requests the next page of the current selectType and passes it to the adapter. It is reached
     * only from onLoadmore, and only once mData holds a first page.
     */
    private void loadMoreData() {
        // The page is incremented before the check and rolled back only when the request fails.
        // With allPage "3", pulls fetch pages 2 and 3, and then every later pull only shows the
        // toast until initData resets the page.
        page=page+1;
        // getAllPage is parsed with Integer.valueOf, so a null or non-numeric count throws
        // NumberFormatException. The catch in onLoadmore then only closes the footer.
        if(page<=Integer.valueOf(mData.getData().getAllPage())){
            hu=new HttpUtils(context);
            hu.okHttpGetNotice(context,String.valueOf(page),String.valueOf(selectType));
            hu.HomeNewsCallBack("148", new HomeNewsCB() {
                @Override
                public void send(String msg, HomeNewsDBJ data) {
                    // Unlike initData, this branch does not clear the adapter, so the rows already
                    // shown stay and this page is added through addList.
                    if("148".equals(msg)){
                        lists.clear();
                        lists.addAll(data.getData().getList());
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    }else if("1480".equals(msg)){
                        // Undoing the increment lets the next pull ask for the same page number
                        // again.
                        page=page-1;
                    }
                }
            });
        }else{
            ToastUtil.toastInfor(context,"没有更多了");
        }
    }

    /**
     * Must run before initData, because the callbacks there use myAdapter, recyclerView and
     * bgBlank, which are assigned here.
     */
    private void initView() {
        titleText=findViewById(R.id.titleText);
        titleText.setText("消息中心");


        backLL=findViewById(R.id.backLL);
        backLL.setOnClickListener(this);

        dealTT=findViewById(R.id.dealTT);
        rechargeTT=findViewById(R.id.rechargeTT);

        dealTT.setOnClickListener(this);
        rechargeTT.setOnClickListener(this);

        dealLL=findViewById(R.id.dealLL);
        rechargeLL=findViewById(R.id.rechargeLL);

        myAdapter=new HomeNewsAdp(context);
        recyclerView=findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.refreshLayout);
        bgBlank=findViewById(R.id.bgBlank);
        bgBlank.setOnClickListener(this);
        bgBlank.setVisibility(View.GONE);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                try {
                    // Until the first page has arrived, a pull-up only closes the footer after 500
                    // ms.
                    if(mData.getData()!=null){
                        loadMoreData();
                        refreshlayout.finishLoadmore(2000);
                    }else{
                        refreshlayout.finishLoadmore(500);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    refreshlayout.finishLoadmore(500);
                }

            }
        });
        LinearLayoutManager lm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        //添加分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 4 px top offset on every row acts as the divider between items.
                outRect.top = 4;
            }});
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each tab click sets selectType first, so the initData that follows requests page 1 of
        // the new category.
        switch (v.getId()){
            case R.id.backLL:
                finish();
                break;
            case R.id.bgBlank:
                initData();
                break;
            case R.id.dealTT:
                selectType=2;
                changeUI(R.id.dealTT);
                initData();
                break;
            case R.id.rechargeTT:
                selectType=1;
                changeUI(R.id.rechargeTT);
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tabs to black text with hidden indicators, then highlights only the tab whose id
     * is given. Any other id leaves both tabs unselected.
     */
    private void changeUI(int id){
        dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        dealLL.setVisibility(View.GONE);
        rechargeLL.setVisibility(View.GONE);
        switch (id){
            case R.id.dealTT:
                dealTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                dealLL.setVisibility(View.VISIBLE);
                break;
            case R.id.rechargeTT:
                rechargeTT.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                rechargeLL.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
