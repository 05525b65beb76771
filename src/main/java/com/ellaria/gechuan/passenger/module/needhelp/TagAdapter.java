/*
 * Shows each TagVO as one item_need_help row, with its name in tv_title and its selection state in
 * the check_help box.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import android.content.Context;
import android.widget.CheckBox;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

/**
 * 常见问题分类adapter
 */
public class TagAdapter extends SingleLayoutAdapter<TagVO> {

    TagAdapter(Context context) {
        // Starts with an empty list; rows are added later through the base adapter.
        super(context, new ArrayList<>(), R.layout.item_need_help);
    }




    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, TagVO tagVO) {
        holder.setText(R.id.tv_title, tagVO.getTagName());

        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_help);
        // Set on every bind because holders are recycled; without it a reused row would keep the
        // previous tag's checked state.
        checkBox.setChecked(tagVO.isSelected());
    }


}
