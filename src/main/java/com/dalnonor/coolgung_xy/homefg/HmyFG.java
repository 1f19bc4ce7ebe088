/*
 * Builds the personal-center screen and keeps it in step with the login state stored in SpUtil.
 * initView wires the rows to this fragment's click and touch handlers. onCreateView, onResume
 * (through ChangeUI) and pull-to-refresh call postData when a login is stored. postData's callback
 * then either fills the header from values kept in SpUtil (initData) or resets it to logged-out
 * defaults (noDataUI). onClick sends a logged-out user to the login screen from any entry, and
 * onTouch only tints row backgrounds while they are pressed. initView must run before any of
 * these, since they all use the view fields it assigns.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.LoginAty;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.my.DrivingApplyAty;
import com.dalnonor.coolgung_xy.my.MyCollectAty;
import com.dalnonor.coolgung_xy.my.MyCouponAty;
import com.dalnonor.coolgung_xy.my.MyCreditsAty;
import com.dalnonor.coolgung_xy.my.MyOrderForm;
import com.dalnonor.coolgung_xy.my.MyPersonalDataAty;
import com.dalnonor.coolgung_xy.my.MyResumeAty;
import com.dalnonor.coolgung_xy.my.MySettingAty;
import com.dalnonor.coolgung_xy.my.MyShoppingCarAty;
import com.dalnonor.coolgung_xy.my.MyTraningStudyAty;
import com.dalnonor.coolgung_xy.my.MyWallet;
import com.dalnonor.coolgung_xy.my.mycolloquia.MyColloquiaSignUPAty;
import com.dalnonor.coolgung_xy.my.myparttimejob.MyPartTimeJobAty;
import com.dalnonor.coolgung_xy.my.mytraveltosignup.MyTravelToSignUpAty;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.SpUtil;
import com.dalnonor.coolgung_xy.utils.widget.PicassoBlurTranspant;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

/**
 * 个人中心
 */

public class HmyFG extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Inflated root of this fragment; initView looks up every child view inside it, so it must be
     * set before initView runs.
     */
    private View view;
    private Button loginBtn;//登陆按钮
    private RelativeLayout myWallet;//我的钱包
    private RelativeLayout myOrder;//我的订单
    private RelativeLayout myVitae;//我的简历
    private RelativeLayout travelSignUp;//旅游报名
    private RelativeLayout myDriving;//我的驾考


    private RelativeLayout myApplicationJob;//我的兼职
    private RelativeLayout myReferralCode;//我的推荐码
    private RelativeLayout myTraningStudy;//我的培训学习
    private RelativeLayout myColloquia;// 我的讲座报名
    private RelativeLayout settingRL;//设置


    private ImageView userHeadPic;//头像
    private ImageView headBgImage;//头部背景图
    private TextView nickName;//昵称

    private TextView creditsText;//积分
    private TextView shoppingCarText;//购物车
    private TextView collectText;//收藏夹
    private TextView couponText;//优惠卷

    private LinearLayout creditsLL;//积分
    private LinearLayout shoppingCarLL;//购物车
    private LinearLayout collectLL;//收藏夹
    private LinearLayout couponLL;//优惠卷
    private RefreshLayout refreshLayout;
    private RelativeLayout headBgRL;//标头布局
    /**
     * Replaced by a new instance on every postData call; the callback registered in postData
     * belongs to that newest instance.
     */
    private HttpUtils hu;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.fragment_hmy_fg, container, false);
        // initView has to come before postData, because the reply callback writes into the views
        // that initView looks up.
        initView();
        //网络请求赋值填充
        if (SpUtil.getLoginState(getContext())) {
            postData();
        }
        return view;
    }


    //获取用户更多的信息
    private void postData() {
        hu = new HttpUtils(getContext());
        // The request is started through a static call, while its result comes back through the
        // callback registered on the instance under the key "110".
        HttpUtils.okHttpGetUserInfo(getContext());
        hu.regCallBack(110 + "", new RegListenerCB() {
            @Override
            public void receive(String msg) {
                // Three reply strings are handled: "110" fills the screen, "1110" logs the user
                // out locally, and "1100" shows the logged-out view. Any other string is ignored
                // and the screen keeps its current content.
                if ("110".equals(msg)) {
                    // initData takes nothing from msg; it shows only what SpUtil holds at the
                    // moment it runs.
                    initData();
                } else if ("1110".equals(msg)) {
                    // On "1110" the stored "user" and "login" data is cleared before the
                    // logged-out view and the login button are shown.
                    SpUtil.clear(getContext(), "user");
                    SpUtil.clear(getContext(), "login");
                    SpUtil.clear(getContext(), "user");
                    SpUtil.clear(getContext(), "login");
                    // The button is shown explicitly here because noDataUI never touches its
                    // visibility.
                    loginBtn.setVisibility(View.VISIBLE);
                    noDataUI();
                } else if ("1100".equals(msg)) {
                    // Unlike "1110", this branch keeps the stored user data and leaves the login
                    // button's visibility unchanged.
                    noDataUI();
                }
            }
        });
    }

    private void initData() {
        // The same stored head_img feeds both images: the avatar gets it as is, and the header
        // background gets it through the PicassoBlurTranspant transform. Both fall back to the
        // default avatar while loading or on error.
        Picasso.with(getContext()).load(SpUtil.getNormalData(getContext(), "head_img"))
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic).into(userHeadPic);
        Picasso.with(getContext()).load(SpUtil.getNormalData(getContext(), "head_img"))
                .transform(new PicassoBlurTranspant(getContext()))
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic).into(headBgImage);
        nickName.setText(SpUtil.getNormalData(getContext(), "nickname"));
        // Credits get the 积分 label in front, so a stored integral of "20" shows as "积分20"; the
        // other three counts are shown as bare values.
        creditsText.setText("积分" + SpUtil.getNormalData(getContext(), "integral"));
        shoppingCarText.setText(SpUtil.getNormalData(getContext(), "cartNum"));
        couponText.setText(SpUtil.getNormalData(getContext(), "couponNum"));
        collectText.setText(SpUtil.getNormalData(getContext(), "collectionNum"));
    }

    private void initView() {
        //初始化控件
        loginBtn = (Button) view.findViewById(R.id.loginBtn);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        settingRL = (RelativeLayout) view.findViewById(R.id.settingRL);
        headBgRL = (RelativeLayout) view.findViewById(R.id.headBgRL);
        // This only hides the button; when no login is stored the layout's own visibility stays,
        // and onResume is what shows the button.
        if (SpUtil.getLoginState(getContext())) {
            loginBtn.setVisibility(View.GONE);
        }





        myWallet  = (RelativeLayout) view.findViewById(R.id.myWallet);
        myOrder = (RelativeLayout) view.findViewById(R.id.myOrder);
        myVitae = (RelativeLayout) view.findViewById(R.id.myVitae);
        travelSignUp = (RelativeLayout) view.findViewById(R.id.travelSignUp);
        myDriving = (RelativeLayout) view.findViewById(R.id.myDriving);
        myApplicationJob = (RelativeLayout) view.findViewById(R.id.myApplicationJob);
        myReferralCode = (RelativeLayout) view.findViewById(R.id.myReferralCode);
        myTraningStudy = (RelativeLayout) view.findViewById(R.id.myTraningStudy);
        myColloquia = (RelativeLayout) view.findViewById(R.id.myColloquia);









        userHeadPic = (ImageView) view.findViewById(R.id.userHeadPic);
        headBgImage = (ImageView) view.findViewById(R.id.headBgImage);
        nickName = (TextView) view.findViewById(R.id.nickName);
        creditsText = (TextView) view.findViewById(R.id.creditsText);
        shoppingCarText = (TextView) view.findViewById(R.id.shoppingCarText);
        collectText = (TextView) view.findViewById(R.id.collectText);
        couponText = (TextView) view.findViewById(R.id.couponText);

        creditsLL = (LinearLayout) view.findViewById(R.id.creditsLL);//积分
        shoppingCarLL = (LinearLayout) view.findViewById(R.id.shoppingCarLL);//购物车
        collectLL = (LinearLayout) view.findViewById(R.id.collectLL);//收藏夹
        couponLL = (LinearLayout) view.findViewById(R.id.couponLL);//优惠卷
        //刷新机制
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reloads only when logged in. finishRefresh with a delay closes the
        // header after 1500 ms or 1000 ms, whether or not the request has answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (SpUtil.getLoginState(getContext())) {
                    postData();
                    refreshlayout.finishRefresh(1500);
                } else {
                    refreshlayout.finishRefresh(1000);
                }
            }
        });



        loginBtn.setOnClickListener(this);

        settingRL.setOnClickListener(this);
        userHeadPic.setOnClickListener(this);

        creditsLL.setOnClickListener(this);
        shoppingCarLL.setOnClickListener(this);
        collectLL.setOnClickListener(this);
        couponLL.setOnClickListener(this);

        myTraningStudy.setOnClickListener(this);
        myColloquia.setOnClickListener(this);


        myWallet.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        myVitae.setOnClickListener(this);
        travelSignUp.setOnClickListener(this);
        myDriving.setOnClickListener(this);
        myApplicationJob.setOnClickListener(this);
        // Only these nine views get the press highlight from onTouch; settingRL, userHeadPic,
        // creditsLL, myTraningStudy and myColloquia respond to clicks without it.
        myWallet.setOnTouchListener(this);
        myApplicationJob.setOnTouchListener(this);
        shoppingCarLL.setOnTouchListener(this);
        myOrder.setOnTouchListener(this);
        myVitae.setOnTouchListener(this);
        travelSignUp.setOnTouchListener(this);
        myDriving.setOnTouchListener(this);
        collectLL.setOnTouchListener(this);
        couponLL.setOnTouchListener(this);

        //判断是否登陆
        checkLogin();

    }

    @Override
    public void onClick(View v) {
        // The login button opens the login screen whatever the stored state is; every other view
        // checks the login flag first.
        if (v.getId() == R.id.loginBtn) {
            IntentUtil.intentForResult(getContext(), LoginAty.class);
        } else {
            if (SpUtil.getLoginState(getContext())){
                // Each listed id opens its own screen with intentJust; an id not listed here does
                // nothing.
                switch (v.getId()){
                    case R.id.myTraningStudy:
                        IntentUtil.intentJust(getContext(), MyTraningStudyAty.class);
                        break;
                    case R.id.myColloquia:
                        IntentUtil.intentJust(getContext(), MyColloquiaSignUPAty.class);
                        break;
                    case R.id.myDriving:
                        IntentUtil.intentJust(getContext(), DrivingApplyAty.class);
                        break;
                    case R.id.myWallet:
                        IntentUtil.intentJust(getContext(), MyWallet.class);
                        break;
                    case R.id.myOrder:
                        IntentUtil.intentJust(getContext(), MyOrderForm.class);
                        break;
                    case R.id.myVitae:
                        IntentUtil.intentJust(getContext(), MyResumeAty.class);
                        break;
                    case R.id.travelSignUp:
                        IntentUtil.intentJust(getContext(), MyTravelToSignUpAty.class);
                        break;
                    case R.id.myApplicationJob:
                        IntentUtil.intentJust(getContext(), MyPartTimeJobAty.class);
                        break;

                    case R.id.settingRL:
                        IntentUtil.intentJust(getContext(), MySettingAty.class);
                        break;
                    case R.id.userHeadPic:
                        IntentUtil.intentJust(getContext(), MyPersonalDataAty.class);
                        break;
                    case R.id.creditsLL:
                        IntentUtil.intentJust(getContext(), MyCreditsAty.class);
                        break;
                    case R.id.shoppingCarLL:
                        IntentUtil.intentJust(getContext(), MyShoppingCarAty.class);
                        break;
                    case R.id.collectLL:
                        IntentUtil.intentJust(getContext(), MyCollectAty.class);
                        break;
                    case R.id.couponLL:
                        IntentUtil.intentJust(getContext(), MyCouponAty.class);
                        break;
                }
            } else {
                // A tap on any entry while logged out is redirected to login, which is opened the
                // same way as from the login button.
                IntentUtil.intentForResult(getContext(), LoginAty.class);
            }
        }

    }

    /**
     * Runs at the end of initView; it only ever hides the button, never shows it.
     */
    private void checkLogin() {
        if (SpUtil.getLoginState(getContext())) {
            //已登陆 隐藏登陆按钮
            loginBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Switches on the touched view's id. ACTION_DOWN paints the hint color and ACTION_UP
        // restores white, while other actions such as ACTION_MOVE leave the background as it is.
        switch (v.getId()){
            case R.id.myWallet:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myWallet.setBackgroundResource(R.color.cool_hint_color);

                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myWallet.setBackgroundResource(R.color.colorWhite);

                }
                break;
            case R.id.myApplicationJob:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myApplicationJob.setBackgroundResource(R.color.cool_hint_color);

                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myApplicationJob.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.myReferralCode:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myReferralCode.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myReferralCode.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.shoppingCarLL:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    shoppingCarLL.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    shoppingCarLL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.myOrder:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myOrder.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myOrder.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.myVitae:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myVitae.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myVitae.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.travelSignUp:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    travelSignUp.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    travelSignUp.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.myDriving:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    myDriving.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    myDriving.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.collectLL:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    collectLL.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    collectLL.setBackgroundResource(R.color.colorWhite);
                }
                break;
            case R.id.couponLL:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    couponLL.setBackgroundResource(R.color.cool_hint_color);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    couponLL.setBackgroundResource(R.color.colorWhite);
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the view still handles it itself and its
        // click listener still fires after ACTION_UP.
        return false;
    }

    @Override
    public void onResume() {
        Log.e("重现Fragment--","my");

        // The login state is read again on every resume, so a change made on another screen, such
        // as logging in, shows up when this fragment comes back.
        if (SpUtil.getLoginState(getContext())){
            ChangeUI();
        }else{
            loginBtn.setVisibility(View.VISIBLE);
            noDataUI();
        }
        super.onResume();
    }

    /**
     * 未登录情况下显示的页面
     */
    private void noDataUI() {

        // The avatar always goes back to the default picture here, even when a head_img is still
        // stored.
        Picasso.with(getContext()).load(R.mipmap.user_no_head_pic)
                .placeholder(R.mipmap.user_no_head_pic)
                .error(R.mipmap.user_no_head_pic).into(userHeadPic);
        // The header background still uses a stored, non-empty head_img, blurred; otherwise the
        // default background is blurred instead. After a "1100" reply, for example, the stored
        // data is untouched, so the previous picture stays behind the blur.
        if (SpUtil.getNormalData(getContext(),"head_img")!= null && !SpUtil.getNormalData(getContext(),"head_img").isEmpty()){
            Picasso.with(getContext()).load(SpUtil.getNormalData(getContext(),"head_img"))
                    .transform(new PicassoBlurTranspant(getContext()))
                    .placeholder(R.mipmap.bg_reall_bg)
                    .error(R.mipmap.bg_reall_bg).into(headBgImage);
        }else {
            Picasso.with(getContext()).load(R.mipmap.bg_reall_bg)
                    .transform(new PicassoBlurTranspant(getContext()))
                    .placeholder(R.mipmap.bg_reall_bg)
                    .error(R.mipmap.bg_reall_bg).into(headBgImage);
        }
        // Fixed logged-out texts; credits keep the same 积分 prefix that initData uses.
        nickName.setText("未登录用户");
        creditsText.setText("积分0");
        shoppingCarText.setText("0");
        couponText.setText("0");
        collectText.setText("0");

    }

    /****
     * 更新UI
     */
    private void ChangeUI() {
        // The button is hidden at once and then the data is reloaded; the header keeps its current
        // content until the "110" reply arrives.
        loginBtn.setVisibility(View.GONE);

        postData();
    }

}
