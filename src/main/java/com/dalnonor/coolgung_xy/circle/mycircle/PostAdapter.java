/*
 * Binds a feed of circle posts to RecyclerView rows, each with author, time, a colored topic tag
 * before the text, a nine-image grid, a comment count and a like control. Callers fill mData
 * through addList or clearList and refresh the view themselves, and onBindViewHolder passes each
 * item to PostViewHolder.bind. Taps on the content or comment area open CircleDetailAty, and a tap
 * on an unliked post sends a praise request and updates the row from the reply code. Tapping an
 * image opens a full-screen preview, and share taps go to the TwoStringCB set through
 * TwoStringCallBack.
 */
package com.dalnonor.coolgung_xy.circle.mycircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.body.circle.CircleGetThemeDBJ;
import com.dalnonor.coolgung_xy.callback.RegListenerCB;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;
import com.dalnonor.coolgung_xy.details.CircleDetailAty;
import com.dalnonor.coolgung_xy.utils.HttpUtils;
import com.dalnonor.coolgung_xy.utils.ToastUtil;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private Context context;
    private List<Post> mPostList;
    private LayoutInflater mInflater;
    /**
     * Read only in onCreateViewHolder, where both branches inflate item_post_grid_style, so rows
     * are built the same way for any value.
     */
    private int mShowStyle = 1;
    private List<CircleGetThemeDBJ.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * A new HttpUtils is assigned on every like tap, so this field holds only the most recent one.
     */
    private HttpUtils hu;

    public PostAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    public void addList(List<CircleGetThemeDBJ.DataBean.ListBean> data) {
        mData.addAll(data);
    }

    public void clearList(){
        mData.clear();
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, final int position) {
        holder.bind(mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mShowStyle == 1 ? new PostViewHolder(mInflater.inflate(R.layout.item_post_grid_style, parent, false))
                : new PostViewHolder(mInflater.inflate(R.layout.item_post_grid_style, parent, false));
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        private NineGridImageView<String> mNglContent;
        private TextView mTvContent;
        private TextView commentNum;
        private TextView userName;
        private TextView sendTime;
        private TextView likeNum;
        private ImageView showHead;
        private ImageView likePic;
        private LinearLayout likeLL;
        private LinearLayout commentLL;
        private LinearLayout shareLL;
        private LinearLayout showMoreLL;
        /**
         * bind sets themeId and type, and the click listeners read them at tap time, so a tap uses
         * the values from the item the holder was last bound to.
         */
        private String themeId = "";
        private String type = "1";
        /**
         * Item last bound to this holder. The like callback compares against it to tell whether
         * the row has since been reused for another post.
         */
        private CircleGetThemeDBJ.DataBean.ListBean boundData;
        /**
         * Rebuilt on each image tap by computeBoundsBackward and handed to the preview as its
         * image list.
         */
        private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>(); //点击图片传递图片所需的类
        private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Draws each grid cell with Picasso, showing the no_banner drawable until the
                // image loads.
                Picasso.with(context).load(s).placeholder(R.drawable.no_banner).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            }
        };

        public PostViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            commentNum = itemView.findViewById(R.id.commentNum);
            userName = itemView.findViewById(R.id.userName);
            sendTime = itemView.findViewById(R.id.sendTime);
            likeNum = itemView.findViewById(R.id.likeNum);
            showHead = itemView.findViewById(R.id.showHead);
            likePic = itemView.findViewById(R.id.likePic);
            likeLL = itemView.findViewById(R.id.likeLL);
            commentLL = itemView.findViewById(R.id.commentLL);
            shareLL = itemView.findViewById(R.id.shareLL);
            showMoreLL = itemView.findViewById(R.id.showMoreLL);

            mNglContent = itemView.findViewById(R.id.ngl_images);
            //此处是否使用默认的Adapter，可以自由选择
            mNglContent.setAdapter(mAdapter);
            // On an image tap, records where each grid cell sits on screen, then opens the preview
            // at the tapped index with dot indicators. The context is cast to Activity, so the
            // grid must be hosted in an Activity.
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    Log.d("onItemImageClick", list.get(index));
                    computeBoundsBackward(list);
                    GPreviewBuilder.from((Activity) context)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(index)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });

        }

        /**
         * Pairs each grid child, by index, with the URL at the same index in list, so list must
         * have at least as many entries as the grid has children. If a child is null, its Rect
         * stays empty.
         */
        private void computeBoundsBackward(List<String> list) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    // The on-screen rectangle gives the preview the thumbnail's position to start
                    // from.
                    thumbView.getGlobalVisibleRect(bounds);
                }
                ThumbViewInfo info = new ThumbViewInfo(list.get(i));
                info.setBounds(bounds);
                mThumbViewInfoList.add(info);
            }
        }

        public void bind(final CircleGetThemeDBJ.DataBean.ListBean data, int position) {
            boundData = data;
            // A post with no fid is liked and opened by its own id with type "1"; a post with a
            // fid uses the fid with type "2".
            if(data.getFid() == null || data.getFid().isEmpty()){
                themeId = data.getId();
                type = "1";
            }else{
                themeId = data.getFid();
                type = "2";
            }
            List<String> list = new ArrayList<>();
            for(int i = 0;i < data.getImg().size();i++){
                list.add(data.getImg().get(i).getSrc());
            }
            mNglContent.setImagesData(list);
            // Without ftitle the text is "#title#content", and with it the text is
            // "#title#【ftitle】fcontent". The colored span runs from 0 to the title length plus 2,
            // covering the title and both # marks; for example, title "abc" gives "#abc#" and a
            // span from 0 to 5.
            if(data.getFtitle() == null || data.getFtitle().isEmpty()){
                SpannableString ss = new SpannableString("#" + data.getTitle() + "#" + data.getContent());
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0, data.getTitle().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setText(ss);
            }else{
                SpannableString ss = new SpannableString("#" + data.getTitle() + "#" + "【" + data.getFtitle() + "】" + data.getFcontent());
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#80c017")), 0,  data.getTitle().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvContent.setText(ss);
            }
            // A count of 0 shows the plain comment label instead of a number.
            if(data.getComment() == 0){
                commentNum.setText("评论");
            }else{
                commentNum.setText("" + data.getComment());
            }
            userName.setText(data.getAdmin_name());
            sendTime.setText(data.getRele_time());
            likeNum.setText(data.getZan_number());
            Picasso.with(context).load(data.getHead_img()).placeholder(R.mipmap.user_no_head_pic).error(R.mipmap.user_no_head_pic).into(showHead);

            showMoreLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CircleDetailAty.class);
                    // Passes the whole bound item as an extra, so ListBean must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("imageDatas",data);
                    intent.putExtra("themeId",themeId);
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            });
            commentLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CircleDetailAty.class);
                    intent.putExtra("imageDatas",data);
                    intent.putExtra("themeId",themeId);
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            });
            Log.e("打印这个点赞的东西",data.getIszan() + "+++");
            // When iszan is 1, the post is shown as liked and the like area stops taking taps.
            // When iszan is 2, the not-liked icon is shown and the praise listener is installed.
            if(1 == data.getIszan()){
                likePic.setImageResource(R.mipmap.like_per_pic);
                likeLL.setClickable(false);
            }else if(2 == data.getIszan()){
                likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                likeLL.setClickable(true);
                likeLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("点赞了！","++++++");
                        // Each tap creates a fresh HttpUtils, sends the praise request for themeId
                        // and type, and registers for the "140" callback on that instance.
                        hu = new HttpUtils(context);
                        hu.okHttpCirclePraise(context,themeId,type);
                        hu.regCallBack("140",new RegListenerCB() {
                            @Override
                            public void receive(String str) {
                                // Reply "140" marks the item liked, and "1400" sets it back to
                                // not-liked with a network-busy toast. The item's iszan changes
                                // either way, but the views only change while boundData is still
                                // this item.
                                if("140".equals(str)){
                                    data.setIszan(1);
                                    ToastUtil.toastInfor(context,"点赞成功！");
                                    if(boundData != data){
                                        return;
                                    }
                                    likeLL.setClickable(false);
                                    likePic.setImageResource(R.mipmap.like_per_pic);
                                    // Shows one more than zan_number without storing it in data;
                                    // for example, "7" shows as 8 on screen while the item still
                                    // holds "7".
                                    likeNum.setText((Integer.valueOf(data.getZan_number()) + 1) + "");
                                }else if("1400".equals(str)){
                                    data.setIszan(2);
                                    ToastUtil.toastInfor(context,"网络阻塞，请稍后再试");
                                    if(boundData != data){
                                        return;
                                    }
                                    likeLL.setClickable(true);
                                    likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                }else if(boundData == data){
                                    likePic.setImageResource(R.mipmap.like_quan_nor_pic);
                                }
                            }
                        });
                    }
                });
            }

            shareLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the displayed text, including the tag, and the post link to the
                    // registered callback. TwoStringCallBack must have been called before any
                    // share tap.
                    twoStringCB.send("share",mTvContent.getText().toString(),"circleUrl",data.getHref());
                }
            });

        }
    }

    /**
     * Receives share requests from every row; the hosting screen sets it through
     * TwoStringCallBack.
     */
    private TwoStringCB twoStringCB;
    public void TwoStringCallBack(TwoStringCB twoStringCB){
        this.twoStringCB = twoStringCB;
    }
}
