package com.ellaria.gechuan.passenger.module.sendword.tag;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * Starts with an empty list; items are supplied later.
 */
public class TagAdapter extends f_2<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }
    @Override
    public void b(i_2 holder, int position, int viewType, TagVO s) {
        LinearLayout linearLayout = holder.N(R.id.ll_tag);
        TextView textView = holder.N(R.id.tv_tag);
        // Both the container and the text get the tag's selected flag, so they always show the
        // same state.
        linearLayout.setSelected(s.isSelected());
        textView.setSelected(s.isSelected());

        // Tag text always carries a "+ " prefix, e.g. "Quiet" shows as "+ Quiet".
        holder.S(R.id.tv_tag, "+ " + s.getTagName());
    }
}
