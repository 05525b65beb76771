/*
 * Binds feedback entries into rows of a single item layout. Each row shows a shortened title, a
 * status tag, the full content, the creation date, an optional reply and a collapsible reply
 * section. Rows start empty and are filled through the base adapter. onBind runs for each visible
 * row and resets the collapsible section every time, so a recycled row never keeps another entry's
 * expanded state.
 */
package com.ellaria.gechuan.passenger.module.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.FeedbackVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackAdapter extends SingleLayoutAdapter<FeedbackVO> {

    /**
     * Formats creation times as year-month-day only, so the time of day is dropped.
     */
    private SimpleDateFormat dateFormat;

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, FeedbackVO data) {

        TextView textTitle = (TextView) holder.getView(R.id.tv_content);
        // Titles longer than 15 characters keep their first 14 and gain an ellipsis, so a
        // 20-character title shows as 17 characters.
        if (data.getTitle().length() > 15) {
            textTitle.setText(data.getTitle().substring(0, 14));
            textTitle.append("...");
        } else {
            textTitle.setText(data.getTitle());
        }
        // Only statuses 1 and 2 change the tag; any other value leaves its visibility and text as
        // the row last had them.
        if (data.getStatus() == 1) {
            holder.setVisibility(R.id.tv_state, View.GONE);
        } else if (data.getStatus() == 2) {
            holder.setVisibility(R.id.tv_state, View.VISIBLE);
            holder.setText(R.id.tv_state, context.getString(R.string.replied));
        }
        holder.setText(R.id.tv_allcontent, data.getContent());
        holder.setText(R.id.tv_date, dateFormat.format(data.getCreateOn()));
        // The reply line appears only for a non-empty reply, and the reply_begin prefix is placed
        // before it.
        if (!TextUtils.isEmpty(data.getReplyContent())) {
            holder.setVisibility(R.id.tv_reply, View.VISIBLE);
            holder.setText(R.id.tv_reply, getContext().getResources().getString(R.string.replied_begin) + data.getReplyContent());
        } else {
            holder.setVisibility(R.id.tv_reply, View.GONE);
        }


        LinearLayout replyLayout = (LinearLayout) holder.getView(R.id.ll_reply);
        // The section is collapsed on every bind. After that, both the content area and tv_pick_up
        // toggle the same section between shown and hidden.
        replyLayout.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.ll_content, v -> {
            if (replyLayout.getVisibility() == View.GONE) {
                replyLayout.setVisibility(View.VISIBLE);
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.tv_pick_up, v -> {
            if (replyLayout.getVisibility() == View.GONE) {
                replyLayout.setVisibility(View.VISIBLE);
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        });
    }
}
