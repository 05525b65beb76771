package com.ellaria.gechuan.passenger.module.needhelp;

import android.content.Context;
import android.widget.CheckBox;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

/**
 * 常见问题分类adapter
 */
public class TagAdapter extends f_2<TagVO> {

    /**
     * The list starts empty; rows use item_need_help.
     */
    TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_need_help);
    }




    @Override
    public void b(i_2 holder, int position, int viewType, TagVO tagVO) {
        holder.S(R.id.tv_title, tagVO.getTagName());

        // The checkbox is set from isSelected on every bind, both on and off, so a reused row
        // cannot keep another tag's state.
        CheckBox checkBox = (CheckBox) holder.N(R.id.check_help);
        checkBox.setChecked(tagVO.isSelected());
    }


}
