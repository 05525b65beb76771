/*
 * Shows each TagVO as one item_tag row, marking both the row container and its text as selected
 * when the tag is selected, and labelling it with the tag name after a "+ " prefix.
 */
package com.ellaria.gechuan.passenger.module.sendword.tag;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class TagAdapter extends SingleLayoutAdapter<TagVO> {

    public TagAdapter(Context context) {
        // The adapter starts with an empty list and always inflates item_tag.
        super(context, new ArrayList<>(), R.layout.item_tag);
    }
    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, TagVO s) {
        LinearLayout linearLayout = holder.getView(R.id.ll_tag);
        TextView textView = holder.getView(R.id.tv_tag);
        // The container and the text are both set, so both views carry the same selected state as
        // the bound item.
        linearLayout.setSelected(s.isSelected());
        textView.setSelected(s.isSelected());

        // For a tag named "Quiet", the row reads "+ Quiet".
        holder.setText(R.id.tv_tag, "+ " + s.getTagName());
    }
}
