package com.ellaria.gechuan.passenger.module.security.emergency;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Rows use R.layout.item_contact, and the list starts empty.
 */
public class MemberAdapter extends f_2<MemberInfoVO> {

    public MemberAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_contact);
    }

    @Override
    public void b(i_2 h, int position, int viewType, MemberInfoVO item) {
        h.S(R.id.tv_contact, String.format("%s  %s", item.getMemberName(), item.getMemberMobile()));
    }
}
