/*
 * Shows one home-feed message in detail. onCreate reads the newsId extra, binds the views, and
 * then initData asks HttpUtils for that item and registers a callback tagged "149". When the
 * callback fires with that tag, the payload is copied into mData and a GETDATA message goes to the
 * handler. The handler runs showData, which fills the avatar, nickname, time and text. Routing
 * through the handler keeps the view updates on the thread that created the activity, whichever
 * thread the callback arrives on.
 */
package com.dalnonor.coolgung_xy.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.home.HomeNewsInfoDBJ;
import com.dalnonor.coolgung_xy.callback.home.HomeNewsInfoCB;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.squareup.picasso.Picasso;


public class HomeNewsDetailAty extends AppCompatActivity implements View.OnClickListener {
    private HttpUtils hu;
    /**
     * Holds the latest payload. Only showData reads it, and it is always assigned before GETDATA
     * is sent, so showData never sees it unset.
     */
    private HomeNewsInfoDBJ mData;

    private Context context = this;
    private LinearLayout backLL;
    private ImageView showPic;
    private TextView nickNameTT;
    private TextView timeTT;
    private TextView contentTT;
    private TextView titleText;

    private String newsId;

    private static final int GETDATA = 0x000b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_detail_aty);
        initGetData();
        initView();
        initData();
    }

    private void initGetData(){
        newsId = getIntent().getStringExtra("newsId");
    }
    private void initView() {
        showPic = (ImageView) findViewById(R.id.showPic);
        nickNameTT = (TextView) findViewById(R.id.nickName);
        timeTT = (TextView) findViewById(R.id.timeTT);
        contentTT = (TextView) findViewById(R.id.content_text);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText("消息详情");

        backLL.setOnClickListener(this);
    }

    private void initData() {
        hu = new HttpUtils(context);
        hu.okHttpGetNoticeInfo(context,newsId);

        // Only responses tagged "149" are acted on; any other tag leaves mData and the views
        // unchanged.
        hu.HomeNewsInfoCallBack("149", new HomeNewsInfoCB() {
            @Override
            public void send(String s, HomeNewsInfoDBJ homeNewsInfoDBJ) {
                if ("149".equals(s)) {
                    mData = new HomeNewsInfoDBJ();
                    mData.setData(homeNewsInfoDBJ.getData());
                    handler.sendEmptyMessage(GETDATA);
                }
            }
        });
    }

    /**
     * Built during field initialisation, so it binds to the looper of the thread constructing the
     * activity, the main thread. Returning false lets Handler.handleMessage run afterwards too,
     * which does nothing here.
     */
    private Handler handler =  new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GETDATA:
                    showData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    private void showData(){
        // The same drawable is the placeholder while loading and the error fallback, so a missing
        // or failing head image shows the default head picture.
        Picasso.with(context).load(mData.getData().getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showPic);
        nickNameTT.setText(mData.getData().getNickname());
        // The time arrives as a string of digits; Long.valueOf parses it to a long before DataUtil
        // formats it for display.
        timeTT.setText(DataUtil.getDateToCoupon(Long.valueOf(mData.getData().getTime())));
        contentTT.setText(mData.getData().getMsg());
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
}
