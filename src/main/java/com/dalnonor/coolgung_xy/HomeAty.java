/*
 * Hosts the main screen, whose frame shows one of five fragments from HomeFragmentFactory (indices
 * 0 to 4), chosen by a bottom bar of five icon-plus-label tabs. onCreate adds fragment 0 first,
 * then binds views, stores the JPush registration ID through SpUtil, starts the QQ send through
 * HttpUtils, and registers a local broadcast receiver that onDestroy removes. Tab clicks and the
 * OneStringCB send callback both call changeColor and then addContent. addContent hides the
 * fragment held in mOldFragment and adds or shows the new one, and the caller then records the new
 * one in mOldFragment. Leaving takes two back presses within two seconds.
 */
package com.dalnonor.coolgung_xy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dalnonor.coolgung_xy.body.QQNumDBJ;
import com.dalnonor.coolgung_xy.callback.OneStringCB;
import com.dalnonor.coolgung_xy.callback.QQNumCB;
import com.dalnonor.coolgung_xy.homefg.HomeFragmentFactory;
import com.dalnonor.coolgung_xy.push.ExampleUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;

public class HomeAty extends AppCompatActivity implements View.OnClickListener , OneStringCB{
    private Context context = this;
    private FrameLayout mBigFrameLayout;
    //pictures
    private ImageView homePic;
    private ImageView newsPic;
    private ImageView colloquiaPic;
    private ImageView circlePic;
    private ImageView myPic;
    //texts
    private TextView homeText;
    private TextView newsText;
    private TextView colloquiaText;
    private TextView circleText;
    private TextView myText;
    //LinearLayouts
    private LinearLayout homeBottom;
    private LinearLayout newsBottom;
    private LinearLayout colloquiaBottom;
    private LinearLayout circleBottom;
    private LinearLayout myBottom;

    //fragments variables
    private Fragment mOldFragment;

    //返回键
    private long mExitTime;

    //极光推送
    public static boolean isForeground = false;
    /**
     * Action the local receiver listens for; KEY_MESSAGE and KEY_EXTRAS name the string extras it
     * reads from such broadcasts.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Created in registerMessageReceiver and unregistered in onDestroy through the same
     * LocalBroadcastManager instance.
     */
    private MessageReceiver mMessageReceiver;

    //上传QQ标记
    private boolean getQQ = false;

    /**
     * Replaced with a new HttpUtils on each initSendQQ attempt.
     */
    private HttpUtils hu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_aty);
        // Fragment 0 can be added before initView because firstShow only uses the fragment
        // manager, while changeColor and normalColor need the fields that initView fills.
        initFirstView();//加载第一个页面
        //初始化控件
        initView();
        //获取极光推送ID
        getJJPushId();
        //发送QQ
        initSendQQ();
        //注册接收消息广播acton
        registerMessageReceiver();
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate, before the activity itself is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private void initFirstView() {
        firstShow();
    }

    /**
     * 获取极光推送ID
     * */
    private void getJJPushId() {
        // The ID is stored through SpUtil so that LoginAty can later pass it to the login request
        // through SpUtil.getPushId.
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        Log.e("打印这个rid!!!!!",rid+"9");
        SpUtil.setPushId(context,rid);
    }

    /**
     * 发送QQ
     * */
    private void initSendQQ() {
        // getQQ stays false until the callback reports "66", so only the first successful send
        // stops further attempts.
        if(!getQQ){
            hu = new HttpUtils(context);
            hu.okHttpSendQQ(context);//调用发送QQ
            //监听状态
            hu.QQNumCallBack("66", new QQNumCB() {
                @Override
                public void send(String msg, QQNumDBJ data) {
                    // "66" marks the send as done; "660" calls initSendQQ again, which builds a
                    // new HttpUtils and sends once more; any other message changes nothing.
                    if("66".equals(msg)){
                        getQQ = true;
                    }else if("660".equals(msg)){
                        initSendQQ();
                    }
                }
            });
        }
    }


    ///////注册接收消息服务（极光推送）

    /**
     * 注册接收消息服务（极光推送）
     * */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Because it is registered through LocalBroadcastManager, only broadcasts sent in this
        // process through that manager reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * 极光推送消息接收类
     * */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e){}
        }
    }

    /**
     * 收到回调后切换到第三个页面
     * */
    @Override
    public void send(String msg, String data) {
        // Both values must match: ("1000", "go") switches to tab index 2, and any other pair is
        // ignored.
        if("1000".equals(msg) && "go".equals(data)){
            Log.e("进入Home","222");
            // The bar is highlighted first, then the fragment is swapped, the same order onClick
            // uses.
            changeColor(R.id.colloquiaBottom);
            addContent(mOldFragment, HomeFragmentFactory.getFragment(2));
            mOldFragment = HomeFragmentFactory.getFragment(2);
        }
    }

    private void getJpushId() {
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        if (!rid.isEmpty()) {
            SpUtil.setPushId(context,rid);
            ToastUtil.toastInfor(context,"成了！");
        } else {
            Toast.makeText(this, "Get registration fail, JPush init failed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听点击底部五个模块的点击事件
     * */
    @Override
    public void onClick(View v) {
        // Views other than the five tab layouts fall through with no effect; each tab maps to one
        // fragment index: home 0, news 1, colloquia 2, circle 3, my 4.
        switch (v.getId()){
            case R.id.homeBottom:
                changeColor(R.id.homeBottom);
                showHome();

                break;
            case R.id.newsBottom:
                changeColor(R.id.newsBottom);
                showNews();

                break;
            case R.id.colloquiaBottom:
                changeColor(R.id.colloquiaBottom);
                showColloquia();

                break;
            case R.id.circleBottom:
                changeColor(R.id.circleBottom);
                showCircle();

                break;
            case R.id.myBottom:
                changeColor(R.id.myBottom);
                showMy();

                break;
        }
    }


    /**
     *点击改变颜色，图片
     * */
    private void changeColor(int bottomType) {
        // A known id first resets all five tabs through normalColor, then gives one tab its
        // selected icon and theme color; an unknown id leaves the bar as it was.
        switch (bottomType){
            case R.id.homeBottom:
                normalColor();
                homePic.setImageResource(R.mipmap.home_page_per);
                homeText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                break;
            case R.id.newsBottom:
                normalColor();
                newsPic.setImageResource(R.mipmap.information_per);
                newsText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                break;
            case R.id.colloquiaBottom:
                normalColor();
                colloquiaPic.setImageResource(R.mipmap.discussion_per);
                colloquiaText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                break;
            case R.id.circleBottom:
                normalColor();
                circlePic.setImageResource(R.mipmap.circle_per);
                circleText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                break;
            case R.id.myBottom:
                normalColor();
                myPic.setImageResource(R.mipmap.myself_per);
                myText.setTextColor(ContextCompat.getColor(context,R.color.colorTheme));
                break;
        }
    }

    private void normalColor() {
        // Puts every tab back to its plain icon and gray label, so exactly one tab is highlighted
        // after changeColor.
        homePic.setImageResource(R.mipmap.home_page);
        newsPic.setImageResource(R.mipmap.information);
        colloquiaPic.setImageResource(R.mipmap.discussion);
        circlePic.setImageResource(R.mipmap.circle);
        myPic.setImageResource(R.mipmap.myself);
        homeText.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));
        newsText.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));
        colloquiaText.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));
        circleText.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));
        myText.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));
    }

    //展示我的页面
    private void showMy() {
        // Each show method hides the current mOldFragment and then records the new one. That
        // record points at the visible fragment only while HomeFragmentFactory.getFragment returns
        // the same instance for an index.
        addContent(mOldFragment,HomeFragmentFactory.getFragment(4));
        mOldFragment = HomeFragmentFactory.getFragment(4);
    }
    //展示圈子页面
    private void showCircle() {
        addContent(mOldFragment,HomeFragmentFactory.getFragment(3));
        mOldFragment = HomeFragmentFactory.getFragment(3);
    }
    //展示讨论页面
    private void showColloquia() {
        addContent(mOldFragment,HomeFragmentFactory.getFragment(2));
        mOldFragment = HomeFragmentFactory.getFragment(2);
    }
    //展示资讯页面
    private void showNews() {
        addContent(mOldFragment,HomeFragmentFactory.getFragment(1));
        mOldFragment = HomeFragmentFactory.getFragment(1);
    }
    //展示首页
    private void showHome() {
        addContent(mOldFragment,HomeFragmentFactory.getFragment(0));
        mOldFragment = HomeFragmentFactory.getFragment(0);
    }

    /**
     * 第一次展示fragment
     * */
    private void firstShow() {
        FragmentManager fm = getSupportFragmentManager();//获取fragment管理器
        FragmentTransaction ft = fm.beginTransaction();//开始一个事物
        // Added without a hide because nothing is shown yet; mOldFragment then points at it so the
        // first tab switch hides it.
        ft.add(R.id.mBigFrameLayout, HomeFragmentFactory.getFragment(0));
        ft.commit();
        mOldFragment = HomeFragmentFactory.getFragment(0);
    }

    /**
     * 展示fragment（未add过则add，否则hide旧的再show新的）
     * */
    private void addContent(Fragment from, Fragment to) {
        FragmentManager fm = getSupportFragmentManager();//获取fragment管理器
        FragmentTransaction ft = fm.beginTransaction();//开始一个事物
        // A fragment is added to the frame only on its first visit, and later visits show it
        // again. Example: home to news adds news and hides home; news back to home hides news and
        // shows home.
        if (!to.isAdded()) {
            ft.add(R.id.mBigFrameLayout, to).hide(from);
        } else {
            ft.hide(from).show(to);
        }
        ft.commit();
    }

    /**
     * Must run before any changeColor call, since normalColor uses all ten icon and label fields.
     */
    private void initView() {
        mBigFrameLayout = (FrameLayout) findViewById(R.id.mBigFrameLayout);
        homeBottom = (LinearLayout) findViewById(R.id.homeBottom);
        newsBottom = (LinearLayout) findViewById(R.id.newsBottom);
        colloquiaBottom = (LinearLayout) findViewById(R.id.colloquiaBottom);
        circleBottom = (LinearLayout) findViewById(R.id.circleBottom);
        myBottom = (LinearLayout) findViewById(R.id.myBottom);
        homePic = (ImageView) findViewById(R.id.homePic);
        newsPic = (ImageView) findViewById(R.id.newsPic);
        colloquiaPic = (ImageView) findViewById(R.id.colloquiaPic);
        circlePic = (ImageView) findViewById(R.id.circlePic);
        myPic = (ImageView) findViewById(R.id.myPic);
        homeText = (TextView) findViewById(R.id.homeText);
        newsText = (TextView) findViewById(R.id.newsText);
        colloquiaText = (TextView) findViewById(R.id.colloquiaText);
        circleText = (TextView) findViewById(R.id.circleText);
        myText = (TextView) findViewById(R.id.myText);
        // All five tabs share this activity as their listener, and onClick tells them apart by
        // view id.
        homeBottom.setOnClickListener(this);
        newsBottom.setOnClickListener(this);
        colloquiaBottom.setOnClickListener(this);
        circleBottom.setOnClickListener(this);
        myBottom.setOnClickListener(this);
    }

    //物理按键监听，实现第一次返回Toast提示，第二次才退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBackDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast. Example: a press
            // at 10000 ms stores 10000; a press at 11500 ms gives a gap of 1500, which is at most
            // 2000, so the app exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                // System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs; other
            // keys go to super.
            isBackDown = true;
        }else {
            isBackDown = super.onKeyDown(keyCode, event);
        }
        return isBackDown;
    }

}
