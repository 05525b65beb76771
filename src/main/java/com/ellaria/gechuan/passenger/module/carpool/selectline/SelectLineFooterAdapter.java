/*
 * Adds footer rows after the indexed city list, each inflated from select_line_foot_layout with no
 * per-row binding. SelectLineFragment builds it over its CityAdapter with the one-item list from
 * buildOtherCityEntries and adds it when lines load.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.passenger.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableFooterAdapter;

public class SelectLineFooterAdapter extends IndexableFooterAdapter{
    Context context;

    public SelectLineFooterAdapter(Context context, IndexableAdapter srcAdapter, String indexTitle, String itemTitle, List entities) {
        super(srcAdapter, indexTitle, itemTitle, entities);
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Left empty, so each footer row shows only what the inflated layout contains, and the entity
     * is never read.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_line_foot_layout, parent, false);
        return new FooterViewHolder(view);
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView footerText;

        public FooterViewHolder(View view) {
            super(view);

            footerText = (TextView) view.findViewById(R.id.tv_other_city_open);
        }
    }
}
