/*
 * Lists tags as rows of the item_tag layout, starting from an empty list and using one layout for
 * every row.
 */
package com.ellaria.gechuan.passenger.module.driverdetail.v;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class TagAdapter extends SingleLayoutAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int type, TagVO item) {
        // Joins the name and the count with one space, so a tag named "Polite" with count 3 shows
        // "Polite 3"; a null name would show as "null".
        holder.setText(R.id.tv_tag, item.getTagName() + " " + item.getTagCount());
    }
}
