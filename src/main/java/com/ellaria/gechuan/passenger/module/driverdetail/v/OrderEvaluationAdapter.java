/*
 * Shows a driver's order evaluations as rows of the item_driver layout, each with a star rating
 * and a comment text. The adapter starts with an empty list and uses one layout for every row.
 */
package com.ellaria.gechuan.passenger.module.driverdetail.v;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.OrderEvaluationVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class OrderEvaluationAdapter extends SingleLayoutAdapter<OrderEvaluationVO> {
    public OrderEvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_driver);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int type, OrderEvaluationVO item) {
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_driver);
        // The score is cast to float because RatingBar takes a float rating, so a score of 4 shows
        // as 4.0 stars.
        ratingBar.setRating((float) item.getScore());

        // TextUtils.isEmpty treats both null and "" as empty, so an evaluation with a rating but
        // no text still shows the default evaluation string instead of a blank line.
        holder.setText(R.id.tv_content,
                TextUtils.isEmpty(item.getContent()) ?
                        context.getString(R.string.default_evaluation)
                        : item.getContent()
        );
    }
}
