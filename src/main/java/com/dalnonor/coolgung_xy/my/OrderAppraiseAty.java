/*
 * Lets the user write a comment for each goods item of an order and submit them all together.
 * onCreate must read the "orderNo" extra before initData, since both the goods request and the
 * submit request use it; without it, nothing is loaded. initData fetches the goods through
 * HttpUtils into the adapter. The adapter reports each edited text through MyOrderEditTextCB, and
 * the text is stored in map under its id. doSomeThing turns map into a JSON object, posts it with
 * orderNo, disables the button, and closes the screen on the "100" reply.
 */
package com.dalnonor.coolgung_xy.my;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyOrderGoodsCommentDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderEditTextCB;
import com.dalnonor.coolgung_xy.callback.my.MyOrderGoodsCommentCB;
import com.dalnonor.coolgung_xy.my.myorderappraise.MyOrderAppraiseAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 我的-订单详情-评价商品 接口
* */
public class OrderAppraiseAty extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private LinearLayout backLL;
    private RelativeLayout bgBlank;
    private TextView titleText;
    private EditText EditTT;
    private RecyclerView recyclerView;
    private Button sendInfoBtn;
    private MyOrderAppraiseAdp myAdapter;
    private RefreshLayout refreshLayout;
    private String orderNo;
    private List<MyOrderGoodsCommentDBJ.DataBean> lists = new ArrayList<>();
    private HttpUtils hu;
    /**
     * Latest comment text for each goods id, filled by the adapter callback. A later edit for the
     * same id replaces the earlier one, and ids never edited are left out of the submitted JSON.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appraise_aty);
        initGetData();
        initView();
        initData();
    }

    private void initData() {

        // Without an orderNo, no request is made and the views keep their layout defaults.
        if (null != orderNo) {
            hu = new HttpUtils(context);
            hu.okHttpGetCommentGoods(context, orderNo);
            hu.MyOrderGoodsCommentCallBack("133", new MyOrderGoodsCommentCB() {

                @Override
                public void send(String msg, MyOrderGoodsCommentDBJ data) {
                    if ("133".equals(msg)) {

                        // The fetched goods replace what the adapter holds, so a refresh does not
                        // duplicate rows. map is not cleared, so texts typed before a refresh are
                        // still submitted under their ids.
                        recyclerView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);
                        lists.clear();
                        lists.addAll(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(lists);
                        myAdapter.notifyDataSetChanged();
                    } else if ("1330".equals(msg)) {
                        recyclerView.setVisibility(View.GONE);
                        bgBlank.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        EditTT = (EditText) findViewById(R.id.EditTT);
        sendInfoBtn = (Button) findViewById(R.id.sendInfoBtn);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        sendInfoBtn.setOnClickListener(this);
        backLL.setOnClickListener(this);
        myAdapter = new MyOrderAppraiseAdp(context);
        // Only "111" messages are recorded; each one carries a goods id and the text the adapter
        // passes for it.
        myAdapter.MyOrderEditTextCallBack(new MyOrderEditTextCB() {

            @Override
            public void send(String msg, String id, String editContent) {
                if ("111".equals(msg)) {
                    map.put(id, editContent);
                }
            }
        });
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // There is nothing to page, so load-more only closes the footer after 1000 ms.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
            }
        });
        //绑定列表Item的间距
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 2;
            }
        });
        recyclerView.setAdapter(myAdapter);
    }


    private void initGetData() {
        // Null when the extra is missing, which makes initData do nothing.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backLL:
                finish();
                break;
            case R.id.sendInfoBtn:
                doSomeThing();
                break;
        }
    }

    private void doSomeThing() {
        // Builds one JSON object that maps each goods id to its text. For example, map
        // {"7"="good"} becomes {"7":"good"}; an empty map gives "{}", which is still sent.
        JSONObject object = new JSONObject();
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            Object val = entry.getValue();
            try {
                object.put(key, val);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The button is disabled before sending so repeated taps do not post the comments twice;
        // only the "1000" reply enables it again.
        sendInfoBtn.setClickable(false);
        hu = new HttpUtils(context);
        hu.okHttpAddComment(context, object.toString(), orderNo);
        hu.regCallBack("100", new RegListenerCB() {

            @Override
            public void receive(String msg) {
                if ("100".equals(msg)) {
                    finish();
                } else if ("1000".equals(msg)) {
                    sendInfoBtn.setClickable(true);
                }
            }
        });
    }
}
