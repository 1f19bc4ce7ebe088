/*
 * Collects a feedback text with an optional category tag and posts it. On start the tag options
 * are fetched; if any arrive, they are shown as a five-column grid. Picking a grid item sets tag
 * and the adapter's highlighted position. A TextWatcher keeps a remaining-character counter under
 * the text box. The submit row sends the tag and text through the same HttpUtils instance and
 * closes the screen on success.
 */
package com.dalnonor.coolgung_xy.my.mysetting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackAdp;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackCB;
import com.dalnonor.coolgung_xy.my.mysetting.feedback.FeedBackDBJ;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

/**
 * 意见反馈
 */
public class FeedBackAty extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private LinearLayout backLL, overLL,feedLL;
    private Context context = this;
    private RecyclerView recyclerView;
    private TextView titleText, overText, overTT;
    private EditText suggestET;
    /**
     * Original text colors of the counter, saved before any change so they can be restored after
     * the counter has turned red.
     */
    private ColorStateList overTTColors;
    private FeedBackAdp myAdapter;
    /**
     * Character budget shown by the counter.
     */
    private int maxNum = 300;
    /**
     * tag stays empty until a grid item is chosen, so feedback can be sent with no tag.
     */
    private String tag = "", content = "";

    private HttpUtils hu;
    private FeedBackDBJ mData = new FeedBackDBJ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时平移窗口，不调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feed_back_aty);
        initView();
        initData();
    }

    /**
     * Creates the HttpUtils instance that checkInput later reuses. On "250" with at least one
     * item, the grid is shown and the adapter's list is replaced by the new data. An empty list
     * leaves the grid's visibility unchanged, and on "2500" the grid is hidden.
     */
    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetFedBackConf(context);
        hu.FeedBackCallBack("250", new FeedBackCB() {
            @Override
            public void send(String msg, FeedBackDBJ data) {
                if ("250".equals(msg)) {
                    if (data.getData().size()>0) {
                        feedLL.setVisibility(View.VISIBLE);
                        mData.setData(data.getData());
                        myAdapter.clearList();
                        myAdapter.addList(mData);
                        myAdapter.notifyDataSetChanged();
                    }
                } else if ("2500".equals(msg)) {
                    feedLL.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView() {
        myAdapter = new FeedBackAdp(context);
        feedLL= (LinearLayout) findViewById(R.id.feedLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        overLL = (LinearLayout) findViewById(R.id.overLL);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleText = (TextView) findViewById(R.id.titleText);
        overText = (TextView) findViewById(R.id.overText);
        overTT = (TextView) findViewById(R.id.overTT);
        overTTColors = overTT.getTextColors();
        suggestET = (EditText) findViewById(R.id.suggestET);

        // Five tag cells per row.
        GridLayoutManager gm = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gm);
        recyclerView.setAdapter(myAdapter);

        titleText.setText("意见反馈");
        overText.setText("提交");

        backLL.setOnClickListener(this);
        overLL.setOnClickListener(this);
        suggestET.addTextChangedListener(this);

        // The adapter reports a pick as ("tag", tag value, "position", index as text). The index
        // is parsed with Integer.valueOf and stored as the adapter's selected type, then the grid
        // is redrawn to show the new selection.
        myAdapter.OneStringCallBack(new TwoStringCB() {
            @Override
            public void send(String msg, String value, String key, String string) {
                if ("tag".equals(msg)) {
                    tag = value;
                    if ("position".equals(key)) {
                        myAdapter.setType(Integer.valueOf(string));
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            case R.id.overLL:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        String string = suggestET.getText().toString();
        if (string == null || string.isEmpty()) {
            ToastUtil.toastInfor(context, "请输入内容");
            return;
        }
        // Sends the current tag with the text. On "251" a success toast appears and the screen
        // closes; on "2510" a retry toast appears and the screen stays open.
        hu.okHttpAddFedBackConf(context, tag, string);
        hu.regCallBack("251", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                if ("251".equals(msg)) {
                    ToastUtil.toastInfor(context, "反馈成功");
                    finish();
                }else if ("2510".equals(msg)) {
                    ToastUtil.toastInfor(context, "请稍后再试");
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The remaining count is maxNum minus the current length; for example, 120 characters
        // typed gives 180. At exactly 0 the counter turns red, and any other value restores the
        // saved colors.
        overTT.setText((maxNum - s.length()) + "字以内");
        if ((maxNum - s.length()) == 0) {
            overTT.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            overTT.setTextColor(overTTColors);
        }
    }
}
