package com.ellaria.gechuan.passenger.module.driverdetail.v;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

public class TagAdapter extends f_2<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void b(i_2 holder, int position, int type, TagVO item) {
        // Tag name and count are joined by one space, e.g. name "Punctual" with count 3 gives
        // "Punctual 3"; a null name prints "null".
        holder.S(R.id.tv_tag, item.getTagName() + " " + item.getTagCount());
    }
}
