package com.ellaria.gechuan.passenger.module.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.FeedbackVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackAdapter extends f_2<FeedbackVO> {

    private SimpleDateFormat dateFormat;

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);

        // One formatter serves every row and gives a four-digit year, two-digit month and
        // two-digit day joined by dashes.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    @Override
    public void b(i_2 holder, int position, int viewType, FeedbackVO data) {

        TextView textTitle = (TextView) holder.N(R.id.tv_content);
        // Titles longer than 15 characters show their first 14 plus "..."; a 20-character title
        // shows 14 + "...", while a 15-character one shows in full.
        if (data.getTitle().length() > 15) {
            textTitle.setText(data.getTitle().substring(0, 14));
            textTitle.append("...");
        } else {
            textTitle.setText(data.getTitle());
        }
        // Status 1 hides the state label; status 2 shows it with the replied text.
        if (data.getStatus() == 1) {
            holder.U(R.id.tv_state, View.GONE);
        } else if (data.getStatus() == 2) {
            holder.U(R.id.tv_state, View.VISIBLE);
            holder.S(R.id.tv_state, c_3.getString(R.string.replied));
        }
        holder.S(R.id.tv_allcontent, data.getContent());
        holder.S(R.id.tv_date, dateFormat.format(data.getCreateOn()));
        if (!TextUtils.isEmpty(data.getReplyContent())) {
            holder.U(R.id.tv_reply, View.VISIBLE);
            holder.S(R.id.tv_reply, E().getResources().getString(R.string.replied_begin) + data.getReplyContent());
        } else {
            holder.U(R.id.tv_reply, View.GONE);
        }


        // Tapping either the content area or tv_pick_up flips the same reply layout between shown
        // and hidden.
        LinearLayout replyLayout = (LinearLayout) holder.N(R.id.ll_reply);
        holder.P(R.id.ll_content, v -> {
            if (replyLayout.getVisibility() == View.GONE) {
                replyLayout.setVisibility(View.VISIBLE);
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        });
        holder.P(R.id.tv_pick_up, v -> {
            if (replyLayout.getVisibility() == View.GONE) {
                replyLayout.setVisibility(View.VISIBLE);
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        });
    }
}
