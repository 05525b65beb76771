/*
 * Shows each MemberInfoVO as one item_contact row. The list starts empty and changes through
 * EmergencyFragment's replaceAll, remove and footer calls.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class MemberAdapter extends SingleLayoutAdapter<MemberInfoVO> {

    public MemberAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_contact);
    }

    @Override
    public void onBind(RecyclerHolder h, int position, int viewType, MemberInfoVO item) {
        // The name and mobile are joined with two spaces into the single tv_contact text.
        h.setText(R.id.tv_contact, String.format("%s  %s", item.getMemberName(), item.getMemberMobile()));
    }
}
