package com.ellaria.gechuan.passenger.module.driverdetail.v;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.OrderEvaluationVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Starts with an empty list and inflates item_driver per row, so rows appear only once evaluations
 * are supplied.
 */
public class OrderEvaluationAdapter extends f_2<OrderEvaluationVO> {
    public OrderEvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_driver);
    }

    @Override
    public void b(i_2 holder, int position, int type, OrderEvaluationVO item) {
        RatingBar ratingBar = (RatingBar) holder.N(R.id.rb_driver);
        ratingBar.setRating((float) item.getScore());

        // Null or empty content falls back to the default_evaluation string, so a rating without
        // text still shows a line.
        holder.S(R.id.tv_content,
                TextUtils.isEmpty(item.getContent()) ?
                        c_3.getString(R.string.default_evaluation)
                        : item.getContent()
        );
    }
}
