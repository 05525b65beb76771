/*
 * Binds each DetailsVO to one row of item_details, showing its creation time, description and
 * amount.
 */
package com.ellaria.gechuan.passenger.module.details;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.DetailsVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DetailsAdapter extends SingleLayoutAdapter<DetailsVO> {
    /**
     * Formats month and day with 24-hour time under the Chinese locale, so a creation time of 3
     * March 14:05 appears as 03月03日 14:05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);


    /**
     * Starts with an empty list; rows arrive later through replaceAll and addAll.
     */
    DetailsAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_details);
    }

    @Override
    public void onBind(RecyclerHolder helper, int viewType, int layoutPosition, DetailsVO item) {
        helper.setText(R.id.tv_time, dateFormat.format(item.getCreateOn()));
        // The type text is set for a non-null description and cleared otherwise.
        if (item.getCourseDescription() != null) {
            helper.setText(R.id.tv_type, item.getCourseDescription());
        } else {
            helper.setText(R.id.tv_type, "");
        }
        helper.setText(R.id.tv_money, item.getAmount());
    }


}
