/*
 * Lets the user drill down through a region hierarchy and then pick a school, and returns that
 * choice to the calling screen as a result. The integer status counts the selections made so far.
 * At 0 to 2, initData lists the children of codeId through HttpUtils; at 3, initSchoolData lists
 * the schools under the chosen district; a fourth tap, on a school, hands back its name and id and
 * closes. The adapter callback moves one level forward and stores each chosen id in codeIdOne to
 * codeIdThree. The back button and the back key call checkStatus, which uses those saved ids to
 * reload the previous level.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.my.MyNoWayDB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.callback.my.MyNoWayCB;
import com.dalnonor.coolgung_xy.my.myaddress.MySchoolAdp;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTheSchoolAty extends AppCompatActivity implements View.OnClickListener {

    private Context context = SelectTheSchoolAty.this;
    private LinearLayout backLL;
    private TextView titleText;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MySchoolAdp myAdapter;
    private RelativeLayout bgBlank;
    private HttpUtils hu;
    private MyNoWayDB mData;
    private String codeId = "";//当前链接id
    private String codeIdOne = "";//第一级id（省）
    private String codeIdTwo = "";//第二级id（地市）
    private String codeIdThree = "";//第三极id（区县）

    private String codeCity = "";

    private String codeOldId = "";
    private String schoolId = "";  //学校code


    private String codeCityFirst = "";
    private String codeCitySecond = "";
    private String codeCityThree = "";
    private String schoolName = "";

    private boolean isBack = false;
    private List<MyNoWayDB> lists = new ArrayList<>();
    private int status = 0;//当前选择的层级


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_the_school_aty);
        initView();
        initData();
    }

    /**
     * Requests the child regions of codeId, where an empty codeId gives the top level, and fills
     * the list from a reply tagged "135"; a "1350" reply clears the adapter and swaps the list for
     * the blank background. The list is made visible again first, so a blank screen left by an
     * earlier "1350" reply does not persist.
     */
    private void initData() {
        Log.e("打印初始化数据status::" + status, "打印这个codeCity" + codeCity);
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        hu = new HttpUtils(context);
        hu.okHttpGetAddress(context, codeId);
        hu.MyNoWayCallBack("135", new MyNoWayCB() {
            @Override
            public void send(String msg, List<MyNoWayDB> data) {
                if ("135".equals(msg)) {
                    // lists is cleared before the copy, so each reply replaces the previous level
                    // instead of appending to it, and the list scrolls back to the top for the new
                    // level.
                    lists.clear();
                    lists.addAll(data);
                    recyclerView.scrollToPosition(0);
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                } else if ("1350".equals(msg)) {
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //获取地址下面的所有大学
    private void initSchoolData() {
        // Same flow as initData but for the schools under the district in codeId, with "136" as
        // the success tag and "1360" as the tag that shows the blank background.
        Log.e("打印获取学校列表status::" + status, "打印这个codeCity" + codeCity);
        recyclerView.setVisibility(View.VISIBLE);
        bgBlank.setVisibility(View.GONE);
        hu = new HttpUtils(context);
        hu.okHttpGetSchool(context, codeId);
        hu.MyNoWayCallBack("136", new MyNoWayCB() {
            @Override
            public void send(String msg, List<MyNoWayDB> data) {
                if ("136".equals(msg)) {
                    Log.e("进入这个136", "++++++++++");
                    lists.clear();
                    lists.addAll(data);
                    recyclerView.scrollToPosition(0);
                    myAdapter.clearList();
                    myAdapter.addList(lists);
                    myAdapter.notifyDataSetChanged();
                } else if ("1360".equals(msg)) {
                    Log.e("进入这个1360", "++++++++++");
                    myAdapter.clearList();
                    myAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //返回数据
    private void initGetData() {
        // Writes the selection into the activity's own launching Intent and returns it with
        // RESULT_OK; after a school is picked, codeId still holds the district id, and on an exit
        // from the top level the ids are empty and the name reads 未选择.
        Intent intent = getIntent();
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("codeId", codeId);
        setResult(RESULT_OK, intent);
    }

    private void initView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        bgBlank = (RelativeLayout) findViewById(R.id.bgBlank);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("选择地区");

        backLL.setOnClickListener(this);
        myAdapter = new MySchoolAdp(context);
        // Each tap with message "code" raises status first and then branches on the new value: the
        // first tap stores the province id (status 1), the second the city (2), the third the
        // district and switches to schools (3), and the fourth returns the school. For example,
        // with status 2, a tap on a district with value v sets codeIdThree and codeId to v and
        // loads that district's schools.
        myAdapter.TwoStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("code".equals(msg)) {
                    status++;
                    if (3 == status) {
                        codeIdThree = value;
                        codeId = codeIdThree;
                        initSchoolData();
                    } else if (4 == status) {
                        //做返回数据
                        schoolId = value;
                        // string carries the school name given back to the caller, and setResult
                        // runs before finish so the result is delivered.
                        schoolName = string;
                        initGetData();
                        finish();
                    } else if (2 == status) {
                        codeIdTwo = value;
                        codeId = codeIdTwo;
                        initData();
                    } else if (1 == status) {
                        codeIdOne = value;
                        codeId = codeIdOne;
                        initData();
                    } else {
                        codeId = value;
                        initData();

                    }
                }
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row.
                outRect.top = 2;
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reissues the request for the current codeId: schools at level 3, else addresses.
                // The header closes after 1000 ms whether or not the reply has come.
                if (3 == status) {
                    initSchoolData();
                } else {
                    initData();
                }
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                //这里也我也是做假，不是真的加载，只是关闭刷新

            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                checkStatus();
                break;
        }
    }

    /**
     * Steps one level back, mirroring the forward branches: it reloads the parent level's list
     * using the id saved for it, then lowers status. At status 3, for instance, the school list is
     * replaced by the districts under codeIdTwo and status becomes 2; at status 1, codeId is
     * emptied to reload the top level. Only at status 0 does it leave the screen, returning an
     * empty selection.
     */
    private void checkStatus() {
        if (status == 0) {
            codeId = "";
            schoolId = "";
            schoolName = "未选择";
            initGetData();
            finish();
        } else if (4 == status) {
            // Status 4 is reached only on the tap that also finishes the activity; here it reloads
            // the school list and drops back to 3.
            codeId = codeIdThree;
            initSchoolData();
            status--;
        } else if (3 == status) {
            codeId = codeIdTwo;
            initData();
            status--;
        } else if (2 == status) {
            codeId = codeIdOne;
            initData();
            status--;
        } else if (1 == status) {
            codeId = "";
            initData();
            status--;
        }
    }

    //监听back键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so pressing it closes the activity only through
        // checkStatus at status 0, with an empty result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkStatus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
