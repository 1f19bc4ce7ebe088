/*
 * A screen with an image banner, four shortcut tiles, an FAQ entry, a search box and a list of
 * bottom adverts. initData sends two separate requests: initAdv fills the banner from the server
 * or falls back to local placeholder images, and initTypeList fills the RecyclerView or shows the
 * blank view. Pull-to-refresh runs both again, while pull-up only closes the footer because the
 * list is not paged. Banner autoplay follows onStart and onStop.
 */
package com.dalnonor.coolgung_xy.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.SearchAllAty;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.OnlineStudentsDB;
import com.dalnonor.coolgung_xy.body.car.OnLineCarBottomAdvDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.car.OnLineCarBottomAdvCB;
import com.dalnonor.coolgung_xy.onlinestudents.OnlineBottomAdvAdp;
import com.dalnonor.coolgung_xy.utils.DataUtil;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.IntentUtil;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineStudentsAty extends AppCompatActivity implements View.OnClickListener{
    private Context context=this;
    private Banner banner;
    /**
     * The banner's data source. It holds the getImg values when the server returns adverts, or
     * drawable resource ids from image otherwise. banner.update receives the whole list each time.
     */
    private List<Object> images=new ArrayList<>();
    /**
     * Three fallback entries shown when no advert is available.
     */
    private int[] image={R.drawable.no_banner,R.drawable.no_banner,R.drawable.no_banner};
    private int option=0;
    private List<OnlineStudentsDB> lists=new ArrayList<>();
    private OnlineStudentsDB data=new OnlineStudentsDB();

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private OnlineBottomAdvAdp myAdapter;

    private HttpUtils hu;
    /**
     * Mirrors the rows given to the adapter. It is cleared and refilled on every "218" response.
     */
    private List<OnLineCarBottomAdvDBJ.DataBean> advListBottom=new ArrayList<>();
    private RelativeLayout bgBlank;

    private int page=1;
    private String rgnId="";
    private String price="";
    private String clicks="";
    /**
     * Kept aligned with images by index, so a banner click at position i opens advList.get(i)'s
     * href. It stays empty while the placeholders show, which turns clicks off.
     */
    private List<AdvDBJ.DataBean> advList=new ArrayList<>();

    private LinearLayout oneLL;
    private LinearLayout twoLL;
    private LinearLayout threeLL;
    private LinearLayout fourLL;

    private TextView oneTt;
    private TextView twoTt;
    private TextView threeTt;
    private TextView fourTt;

    private ImageView onePic;
    private ImageView twoPic;
    private ImageView threePic;
    private ImageView fourPic;

    private RelativeLayout faqPL;

    private EditText searchInput;
    private RelativeLayout searchRL;
    private LinearLayout backLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_students_aty);
        initView();
        initData();
    }

    /**
     * Reloads the banner and the bottom list together. Pull-to-refresh calls this too.
     */
    private void initData() {
        initAdv();
        initTypeList();
    }

    private void initTypeList() {
        // Each call builds a new HttpUtils and registers the callback on it under the key "218".
        hu=new HttpUtils(context);
        hu.okHttpDriverBottomAdv(context);
        hu.OnLineCarBottomAdvCallBack("218", new OnLineCarBottomAdvCB() {
            @Override
            public void send(String msg, OnLineCarBottomAdvDBJ data) {

                // On "218" the previous rows are replaced rather than added to, so repeated
                // refreshes do not duplicate entries.
                if("218".equals(msg)){
                    bgBlank.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    advListBottom.clear();
                    myAdapter.clearList();
                    Log.e("打印这个size",data.getData().size()+"-----");
                    advListBottom.addAll(data.getData());
                    myAdapter.addList(advListBottom);
                    myAdapter.notifyDataSetChanged();
                }else if("2180".equals(msg)){
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    myAdapter.clearList();
                }else{
                    bgBlank.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    myAdapter.clearList();
                }
            }
        });
    }

    private void initAdv() {
        hu=new HttpUtils(context);
        // okHttpGetAdv is called statically, while the callback below is registered on the new
        // instance under the key "152".
        HttpUtils.okHttpGetAdv(context,"2","1520");
        hu.AdvCallBack("152", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                // On "152" with adverts, images and advList are rebuilt together in the same
                // order. With an empty list, the placeholders are shown and advList is left empty.
                if("152".equals(msg)){
                    if(data.getData().size()>0){
                        Log.e("进入这里","++++++++++++++");
                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        // For example, three adverts give images [img0, img1, img2] at positions 0
                        // to 2, matching advList, so the banner's click position indexes advList
                        // directly.
                        for (int i=0;i<advList.size();i++){
                            images.add(i,advList.get(i).getImg());
                        }
                        banner.update(images);
                    }else{
                        images.clear();
                        advList.clear();
                        for (int i=0;i<image.length;i++){
                            images.add(i,image[i]);
                        }
                        banner.update(images);
                    }
                }
                // "1520" falls back to the placeholders. It is tested apart from "152", but the
                // two codes differ, so at most one branch runs for a message.
                if("1520".equals(msg)){
                    images.clear();
                    advList.clear();
                    for (int i=0;i<image.length;i++){
                        images.add(i,image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    private void initView() {
        faqPL=findViewById(R.id.faqPL);
        bgBlank=findViewById(R.id.bgBlank);

        // The banner gets its Glide loader and click listener and is started before any images
        // arrive. Each later banner.update swaps in a new images list.
        banner= (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // While placeholders show, advList is empty, so taps do nothing. Otherwise the
                // href is opened only when DataUtil.notNull accepts it.
                if(advList.size()>0){
                    String hurf=advList.get(position).getHref();
                    if(DataUtil.notNull(hurf)){
                        IntentUtil.goInternet(context,hurf);
                    }
                }
            }
        });
        banner.start();

        // Created before the RecyclerView is set up and before initData, because initTypeList's
        // callback fills it.
        myAdapter=new OnlineBottomAdvAdp(context);

        recyclerView=findViewById(R.id.recyclerView);
        refreshLayout=findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms, whether or not the two responses have
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The list is not paged, so a pull-up just closes the footer after 500 ms.
                refreshlayout.finishLoadmore(500);
            }
        });
        LinearLayoutManager lm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        //添加分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 4 px top offset on every row serves as the divider.
                outRect.top = 4;
            }});
        recyclerView.setAdapter(myAdapter);

        oneLL=findViewById(R.id.oneLL);
        twoLL=findViewById(R.id.twoLL);
        threeLL=findViewById(R.id.threeLL);
        fourLL=findViewById(R.id.fourLL);

        oneTt=findViewById(R.id.oneTt);
        twoTt=findViewById(R.id.twoTt);
        threeTt=findViewById(R.id.threeTt);
        fourTt=findViewById(R.id.fourTt);

        onePic=findViewById(R.id.onePic);
        twoPic=findViewById(R.id.twoPic);
        threePic=findViewById(R.id.threePic);
        fourPic=findViewById(R.id.fourPic);

        searchRL=findViewById(R.id.searchRL);
        backLL=findViewById(R.id.backLL);
        searchInput=findViewById(R.id.searchInput);

        // Every clickable view routes to the single onClick below, which switches on the view id.
        oneLL.setOnClickListener(this);
        twoLL.setOnClickListener(this);
        threeLL.setOnClickListener(this);
        fourLL.setOnClickListener(this);
        faqPL.setOnClickListener(this);
        searchRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The four tiles open web pages through IntentUtil.goInternet. The FAQ entry opens
        // FAQCarAty with a link under the key "faq". Back finishes the activity. Search opens
        // SearchAllAty with the typed text as "title" and "from" set to "car".
        switch (v.getId()){
            case R.id.oneLL:
                IntentUtil.goInternet(context,"https://cq.122.gov.cn/m/login");
                break;
            case R.id.twoLL:
                IntentUtil.goInternet(context,"http://cqjj.ggjfw.com:9688/Veh/fapp/buzz/payorddrv/qryweb.do");
                break;
            case R.id.faqPL:
                IntentUtil.intentStringNoF(context, FAQCarAty.class,"faq","http://api.example/api.php/driver/driver/problem");
                break;
            case R.id.threeLL:
                IntentUtil.goInternet(context,"http://www.cqxpxt.com/");
                break;
            case R.id.backLL:
                finish();
                break;
            case R.id.fourLL:
                IntentUtil.goInternet(context,"https://m.jsyks.com/w_c03343");
                break;
            case R.id.searchRL:
                // Only empty input is refused with a toast. The text is not trimmed, so input made
                // only of spaces is still sent to the search screen.
                if(searchInput.getText().toString()!=null&&!searchInput.getText().toString().isEmpty()){
                    IntentUtil.intentTwoStringNF(context,SearchAllAty.class, "title",searchInput.getText().toString(),
                            "from","car");
                }else{
                    ToastUtil.toastInfor(context,"请输入内容");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        // Autoplay starts each time the activity becomes visible and is stopped in onStop, so the
        // banner does not cycle while the activity is not visible.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();

    }
    /**
     * 结束轮播
     */
    @Override
    public void onStop() {
        // super.onStop runs before autoplay stops. It is the counterpart of the startAutoPlay call
        // in onStart.
        super.onStop();
        //结束循环
        banner.stopAutoPlay();
    }
}
