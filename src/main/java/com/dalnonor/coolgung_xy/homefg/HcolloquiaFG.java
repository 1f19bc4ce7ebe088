/*
 * Builds a home-screen fragment with three parts, each filled by its own HttpUtils request: an
 * advert banner, four category shortcuts and a paged list of items. Each response arrives through
 * a callback registered under a code string. Banner and list callbacks update views directly,
 * while category results are handed to a Handler that sets the four labels. The layout is inflated
 * once and reused, so initView runs on every onCreateView and must tolerate repeated setup.
 * Pull-to-refresh calls initData again, and load-more pages forward using the shared page counter
 * and the page count stored in listData.
 */
package com.dalnonor.coolgung_xy.homefg;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.GlideImageLoader;
import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.AdvDBJ;
import com.dalnonor.coolgung_xy.body.HcolloquiaDB;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaDBJ;
import com.dalnonor.coolgung_xy.body.colloquia.ColloquiaListDBJ;
import com.dalnonor.coolgung_xy.callback.AdvCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaCB;
import com.dalnonor.coolgung_xy.callback.colloquia.ColloquiaListCB;
import com.dalnonor.coolgung_xy.colloquia.ColloquiaFGAdp;
import com.dalnonor.coolgung_xy.colloquia.ColloquiaMoreAty;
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
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HcolloquiaFG extends Fragment implements View.OnClickListener {
    private final static int INITDATA =1;
    private final static int UPDATA =2;
    private final static int MOREDATA =3;
    private final static int NODATA =4;

    private final static int TYPEHAVE =6;
    private final static int TYPENO =7;

    private LinearLayout oneSpeakLL,twoSpeakLL,threeSpeakLL,fourSpeakLL;
    private TextView oneText,twoText,threeText,fourText;

    /**
     * Becomes true only when the category response holds at least one entry, so onClick can rely
     * on typeList having an item 0.
     */
    private boolean typeHave = false;

    private RefreshLayout refreshLayout;
    private View view;
    private Banner banner;
    private List<Object> images = new ArrayList<>();
    /**
     * Fallback banner images used when the advert request answers "1560"; three copies of the same
     * drawable.
     */
    private int[] image={R.drawable.no_banner,R.drawable.no_banner,R.drawable.no_banner};
    private RecyclerView recycleView;

    List<String> dataset = new LinkedList<>(Arrays.asList("One", "Two", "Three", "Four", "Five"));
    private ColloquiaFGAdp myAdapter;

    /**
     * Replaced by a new HttpUtils on every request, so each request and its callback use their own
     * instance.
     */
    private HttpUtils hu;
    private List<HcolloquiaDB> lists = new ArrayList<>();
    private HcolloquiaDB data = new HcolloquiaDB();
    private RelativeLayout bgBlank;
    private List<AdvDBJ.DataBean> advList = new ArrayList<>();
    private List<ColloquiaDBJ.DataBean> typeList = new ArrayList<>();
    /**
     * One-based index of the last list page requested; initList resets it to 1 and loadMoreData
     * moves it forward or back.
     */
    private int page =1;
    /**
     * The inflated view is kept across onCreateView calls, so the RecyclerView persists and this
     * guard stops a second 15px decoration from stacking on top of the first.
     */
    private boolean itemDecorationAdded = false;
    
    /**
     * Holds only the page most recently received; it is cleared before each page's items are
     * copied in, so the adapter, not this list, accumulates pages.
     */
    private List<ColloquiaListDBJ.DataBean.ListBean> listList = new ArrayList<>();
    /**
     * Keeps the data of the latest received page, whose getAllPage bounds loadMoreData and whose
     * non-null getData enables load-more.
     */
    private ColloquiaListDBJ listData = new ColloquiaListDBJ();

    public HcolloquiaFG() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the existing view when the fragment returns from the back stack, so only the
        // first call inflates the layout.
        if(view ==null){
            view = inflater.inflate(R.layout.fragment_hcolloquia_fg, container, false);
        }
        initView();
        initData();
        return view;
    }

    private void initData() {
        intBanner();
        initType();
        initList();
    }

    /**
     * Loads page 1 and replaces the adapter's contents. A "143" reply with items shows the list
     * and hides the blank view. Any other reply empties the adapter and shows the blank view. A
     * "143" reply with an empty list changes nothing.
     */
    private void initList() {
        page =1;
        hu = new HttpUtils(getContext());
        hu.okHttpGetColloquiaList(getContext(),String.valueOf(page),"","1430","143");
        hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
            @Override
            public void send(String msg, ColloquiaListDBJ data) {
                if("143".equals(msg)){
                    if(data.getData().getList().size()>0){

                        listList.clear();
                        // Storing the page data here is what lets load-more start, because
                        // onLoadmore checks listData.getData() for null.
                        listData.setData(data.getData());

                        recycleView.setVisibility(View.VISIBLE);
                        bgBlank.setVisibility(View.GONE);

                        listList.addAll(data.getData().getList());
                        myAdapter.clearList();
                        myAdapter.addList(listList);
                        myAdapter.notifyDataSetChanged();
                    }
                }else if("1430".equals(msg)){
                    myAdapter.clearList();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }else{
                    myAdapter.clearList();
                    recycleView.setVisibility(View.GONE);
                    bgBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Moves page forward and fetches it only while it stays within getAllPage. For example, with
     * page 1 and three pages in all, the first load-more asks for page 2. If that reply is not
     * "143", page goes back to 1 so the same page is requested next time. New items are appended
     * through addList without clearing, so earlier pages stay visible.
     */
    private void loadMoreData() {

        page++;
        if(page <=listData.getData().getAllPage()){
            hu = new HttpUtils(getContext());
            hu.okHttpGetColloquiaList(getContext(),String.valueOf(page),"","1430","143");
            hu.ColloquiaListCallBack("143", new ColloquiaListCB() {
                @Override
                public void send(String msg, ColloquiaListDBJ data) {
                    if("143".equals(msg)){
                        if(data.getData().getList().size()>0){
                            listList.clear();
                            // Replaces listData as a whole, so getAllPage follows the newest
                            // response.
                            listData = data;

                            recycleView.setVisibility(View.VISIBLE);
                            bgBlank.setVisibility(View.GONE);

                            listList.addAll(data.getData().getList());
                            myAdapter.addList(listList);
                            myAdapter.notifyDataSetChanged();
                        }
                    }else if("1430".equals(msg)){
                        page--;
                        // The blank view is shown only if nothing is loaded yet; a failed later
                        // page leaves earlier pages on screen.
                        if(myAdapter.getItemCount() == 0){
                            myAdapter.clearList();
                            recycleView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }else{
                        page--;
                        if(myAdapter.getItemCount() == 0){
                            myAdapter.clearList();
                            recycleView.setVisibility(View.GONE);
                            bgBlank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else{
            ToastUtil.toastInfor(getContext(),"没有更多了~~");
        }

    }

    /**
     * Fetches the categories. On a non-empty "142" reply it copies them into typeList and posts
     * TYPEHAVE; on "1420" it posts TYPENO. Label text is always set by the handler, never inside
     * the callback.
     */
    private void initType() {

        hu = new HttpUtils(getContext());
        hu.okHttpGetColloquiaType(getContext());
        hu.ColloquiaCallBack("142", new ColloquiaCB() {
            @Override
            public void send(String msg, ColloquiaDBJ data) {
                if("142".equals(msg)){
                    if(data.getData().size() > 0){
                        typeHave = true;
                        typeList.clear();
                        typeList.addAll(data.getData());
                        handler.sendEmptyMessage(TYPEHAVE);
                    }
                }else if("1420".equals(msg)){
                    typeHave = false;
                    handler.sendEmptyMessage(TYPENO);
                }
            }
        });
    }

    /**
     * Fetches adverts for the banner. A non-empty "156" reply loads each advert's getImg value in
     * order and keeps advList aligned with the banner positions. A "1560" reply shows the three
     * placeholder drawables and empties advList, which makes banner clicks do nothing.
     */
    private void intBanner() {

        hu = new HttpUtils(getContext());
        hu.okHttpGetAdv(getContext(),"6","1560");
        hu.AdvCallBack("156", new AdvCB() {
            @Override
            public void send(String msg, AdvDBJ data) {
                if("156".equals(msg)){
                    if(data.getData().size() > 0){

                        images.clear();
                        advList.clear();
                        advList.addAll(data.getData());
                        // Image i comes from advert i, so the banner position passed to
                        // OnBannerClick indexes advList directly.
                        for (int i = 0; i < data.getData().size(); i++) {
                            images.add(i,data.getData().get(i).getImg());
                        }
                        banner.update(images);
                    }
                }
                if("1560".equals(msg)){
                    images.clear();
                    advList.clear();
                    for (int i = 0; i <image.length; i++) {
                        images.add(i,image[i]);
                    }
                    banner.update(images);
                }
            }
        });
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built the
     * fragment. Each label falls back to the placeholder text when typeList is too short. For
     * example, two categories fill the first two labels, and the third and fourth get the
     * placeholder.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case TYPEHAVE:
                    oneText.setText(typeList.size() > 0 ? typeList.get(0).getType() : "无数据");
                    twoText.setText(typeList.size() > 1 ? typeList.get(1).getType() : "无数据");
                    threeText.setText(typeList.size() > 2 ? typeList.get(2).getType() : "无数据");
                    fourText.setText(typeList.size() > 3 ? typeList.get(3).getType() : "无数据");
                    break;
                case TYPENO:
                    oneText.setText("无数据");
                    twoText.setText("无数据");
                    threeText.setText("无数据");
                    fourText.setText("无数据");
                    break;

            }
            // Returning false lets the Handler's own handleMessage run as well; in this switch,
            // message codes other than TYPEHAVE and TYPENO do nothing.
            return false;
        }
    });
    /**
     * Finds views, wires listeners and sets the adapter. It runs again each time the reused view
     * is returned, so listeners and the adapter are replaced each time.
     */
    private void initView() {
        bgBlank = (RelativeLayout) view.findViewById(R.id.bgBlank);
        bgBlank.setVisibility(View.GONE);


        oneText = (TextView) view.findViewById(R.id.oneText);
        twoText = (TextView) view.findViewById(R.id.twoText);
        threeText = (TextView) view.findViewById(R.id.threeText);
        fourText = (TextView) view.findViewById(R.id.fourText);

        banner = (Banner) view.findViewById(R.id.banner);
        // The image loader must be set before start so the banner can render the images it is
        // later given through update.
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards the placeholder state, where advList is empty, and skips adverts whose
                // href fails DataUtil.notNull.
                if(advList.size() > 0){
                    String hurf = advList.get(position).getHref();
                    if(DataUtil.notNull(hurf)){
                        IntentUtil.goInternet(getContext(),hurf);
                    }
                }
            }
        });
        banner.start();
        oneSpeakLL = (LinearLayout) view.findViewById(R.id.oneSpeakLL);
        twoSpeakLL = (LinearLayout) view.findViewById(R.id.twoSpeakLL);
        threeSpeakLL = (LinearLayout) view.findViewById(R.id.threeSpeakLL);
        fourSpeakLL = (LinearLayout) view.findViewById(R.id.fourSpeakLL);
        oneSpeakLL.setOnClickListener(this);
        twoSpeakLL.setOnClickListener(this);
        threeSpeakLL.setOnClickListener(this);
        fourSpeakLL.setOnClickListener(this);

        recycleView = (RecyclerView)view.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //设置脉冲样式的加载
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                initData();
                // The header closes after a fixed 2000 ms, not when the three requests answer.
                refreshlayout.finishRefresh(2000);

            }
        });
        //刷新加载时监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                if(listData.getData() !=null){
                    loadMoreData();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recycleView.setLayoutManager(lm);

        if(!itemDecorationAdded){
            itemDecorationAdded = true;
            recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 15px above every item, including the first.
                    outRect.top = 15;
                }
            });
        }

        // A fresh adapter on each initView means any items from an earlier view are dropped until
        // initData reloads them.
        myAdapter = new ColloquiaFGAdp(getContext());
        recycleView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.oneSpeakLL:
                // Only typeHave is checked here because typeHave is set only when typeList has at
                // least one entry; the other shortcuts also check the size for their index.
                if(typeHave){
                    // Opens ColloquiaMoreAty with the category's type as title_name and its id as
                    // typeId.
                    IntentUtil.intentTwoStringNF(getContext(),ColloquiaMoreAty.class,"title_name",typeList.get(0).getType(),"typeId",typeList.get(0).getId());
                }
                break;
            case R.id.twoSpeakLL:
                if(typeHave && typeList.size() > 1){
                    IntentUtil.intentTwoStringNF(getContext(),ColloquiaMoreAty.class,"title_name",typeList.get(1).getType(),"typeId",typeList.get(1).getId());
                }
                break;
            case R.id.threeSpeakLL:
                if(typeHave && typeList.size() > 2){
                    IntentUtil.intentTwoStringNF(getContext(),ColloquiaMoreAty.class,"title_name",typeList.get(2).getType(),"typeId",typeList.get(2).getId());
                }
                break;
            case R.id.fourSpeakLL:
                if(typeHave && typeList.size() > 3){
                    IntentUtil.intentTwoStringNF(getContext(),ColloquiaMoreAty.class,"title_name",typeList.get(3).getType(),"typeId",typeList.get(3).getId());
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the visible lifecycle: it starts in onStart and stops in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending TYPEHAVE or TYPENO messages so label updates never run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
