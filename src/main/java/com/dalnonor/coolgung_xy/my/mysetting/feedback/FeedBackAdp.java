/*
 * Shows a list of tag strings in a RecyclerView and highlights one of them: the row whose position
 * equals the type field. getItemViewType turns that position into its own view type and every
 * other row into 77. onCreateViewHolder picks a layout from that view type, and bindHolder sets
 * the matching background and the click handler. A click reports the tag text and its position
 * through the TwoStringCB registered with OneStringCallBack, which must be set before any row is
 * tapped.
 */
package com.dalnonor.coolgung_xy.my.mysetting.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;
import com.dalnonor.coolgung_xy.callback.TwoStringCB;

import java.util.List;

public class FeedBackAdp extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the rows being shown; its data list may be null, which getItemCount treats as zero
     * rows.
     */
    private FeedBackDBJ lists = new FeedBackDBJ();
    private TwoStringCB twoStringCB;

    /**
     * Position of the highlighted row, which also serves as that row's view type. It defaults to
     * 0, so the first row is highlighted until setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void OneStringCallBack(TwoStringCB twoStringCB) {
        this.twoStringCB = twoStringCB;
    }

    public FeedBackAdp(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Replaces the shown list with the argument's list rather than appending to it.
     */
    public void addList(FeedBackDBJ feedBackDBJ) {
        List<String> data = feedBackDBJ.getData();
        lists.setData(data);
    }

    public void clearList() {
        lists.setData(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("进入这里", "111");
        // With type 2, position 2 gets view type 2 and the per-tag layout, while position 0 gets
        // 77 and the plain tag layout.
        if (77 == viewType) {
            return new FeedBackVH(inflater.inflate(R.layout.item_tag_item_tag, parent, false), context);
        } else if (type == viewType) {
            return new FeedBackVH(inflater.inflate(R.layout.item_tag_item_per_tag, parent, false), context);
        }
        return new FeedBackVH(inflater.inflate(R.layout.item_tag_item_tag, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FeedBackVH) holder).bindHolder(lists.getData().get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
        if (type == position) {
            return position;
        } else {
            return 77;
        }
    }


    @Override
    public int getItemCount() {
        if (lists.getData() == null || lists.getData().isEmpty() || lists.getData().size() <= 0) {
            return 0;
        }
        return lists.getData().size();
    }

    class FeedBackVH extends RecyclerView.ViewHolder {
        private Context context;
        private TextView tagText;
        private LinearLayout bgLL;
        private View view;

        public FeedBackVH(View itemView, Context context) {
            super(itemView);
            this.context = context;
            tagText = ((TextView) itemView.findViewById(R.id.tagText));
            bgLL = (LinearLayout) itemView.findViewById(R.id.bgLL);
            view = itemView;
        }

        public void bindHolder(final String data, final int position) {
            {
                // Both branches are needed because holders are reused: a recycled view must not
                // keep the themed background from the row it showed before.
                if (type == position) {
                    bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_theme_bg);
                } else {
                    bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_bg);
                }

                tagText.setText(data);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is sent as a string because the callback takes only
                        // strings. The clicked row turns themed at once, but other rows keep their
                        // background until they are bound again.
                        twoStringCB.send("tag", data, "position", String.valueOf(position));
                        bgLL.setBackgroundResource(R.drawable.bg_linear_layout_tag_theme_bg);
                    }
                });
            }
        }
    }

}
