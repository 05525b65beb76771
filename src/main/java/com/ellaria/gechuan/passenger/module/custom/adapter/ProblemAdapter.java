package com.ellaria.gechuan.passenger.module.custom.adapter;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CustomVO;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.util.ArrayList;

public class ProblemAdapter extends f_2<CustomVO> {

    public ProblemAdapter(Context context) {
        // Starts with an empty list; each row uses item_problem and shows only the article title.
        super(context, new ArrayList<>(), R.layout.item_problem);
    }

    @Override
    public void b(i_2 holder, int position, int viewType, CustomVO data) {
        holder.S(R.id.tv_problem, data.getArticleTitle());
    }
}
