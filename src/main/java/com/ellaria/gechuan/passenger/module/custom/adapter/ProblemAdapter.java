/*
 * Lists help articles by title in a single-layout recycler list that starts empty. Entries arrive
 * through the base adapter, and each bind writes only the article title into tv_problem.
 */
package com.ellaria.gechuan.passenger.module.custom.adapter;

import android.content.Context;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.CustomVO;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class ProblemAdapter extends SingleLayoutAdapter<CustomVO> {

    public ProblemAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_problem);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, CustomVO data) {
        holder.setText(R.id.tv_problem, data.getArticleTitle());
    }
}
