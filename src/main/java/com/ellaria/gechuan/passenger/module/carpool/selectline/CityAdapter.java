/*
 * Binds an indexed city list where each city row has a collapsible group of line chips.
 * IndexableLayout groups the CarpoolLineEntity items under index titles and asks this adapter for
 * title rows (IndexViewHolder) and city rows (CityViewHolder). Binding a city rebuilds its chips
 * from the city's area list, collapses the row, and wires the row header to show or hide the
 * chips. Tapping a chip hands that area to the OnLineClickListener set through
 * setLineClickListener. expandedMap records each arrow ImageView's checked state and is reset
 * whenever the image's row is rebound.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.CarpoolLineEntity;
import com.ellaria.gechuan.passenger.util.CheckUtils;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

import org.apmem.tools.layouts.FlowLayout;

public class CityAdapter extends IndexableAdapter<CarpoolLineEntity> {

    private final Context context;

    private LayoutInflater inflater;

    /**
     * Read when a chip is tapped, not when it is bound, so a listener set after binding still
     * takes effect; while it is null, chip taps do nothing.
     */
    private OnLineClickListener lineClickListener;

    /**
     * Keyed by ImageView; an image's entry is cleared each time its row is bound to a city.
     */
    private Map<ImageView, Boolean> expandedMap = new HashMap<>();

    CityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Flips the arrow image's checked state as recorded in expandedMap. An image with no entry, as
     * after onBindContentViewHolder removes it, is recorded and drawn as unchecked rather than
     * flipped. An image with an entry switches, e.g. a stored false becomes true and is drawn
     * checked.
     */
    private void toggleExpanded(ImageView selectImage) {
        if (expandedMap.containsKey(selectImage)) {
            Boolean isExpanded = expandedMap.get(selectImage);

            CheckUtils.setChecked(selectImage, !isExpanded);
            expandedMap.put(selectImage, !isExpanded);
        } else {
            expandedMap.put(selectImage, false);
            CheckUtils.setChecked(selectImage, false);
        }

    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexViewHolder vh = (IndexViewHolder) holder;
        vh.indexText.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_line, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CarpoolLineEntity entity) {
        // Content holders only come from onCreateContentViewHolder, so the cast to CityViewHolder
        // holds.
        final CityViewHolder cityVH = (CityViewHolder) holder;
        cityVH.cityName.setText(entity.getCityName());

        // When an area list is present, the old chips are cleared and rebuilt from it, so a
        // recycled row does not keep another city's lines.
        if (entity.getAreaList() != null) {
            try {
                // A failure while clearing is logged, and binding carries on to add the new chips.
                cityVH.linesLayout.removeAllViews();
            } catch (Exception e) {
                common.util.log.Logger.error("removeAllViews异常");
            }
            for (final CarpoolLineEntity area : entity.getAreaList()) {
                // Inflated with the FlowLayout as parent to get its layout params but not
                // attached, because addView below attaches it.
                View lineView = inflater.inflate(R.layout.item_line, cityVH.linesLayout, false);

                TextView tv = (TextView) lineView.findViewById(R.id.tv_line);
                tv.setText(area.getName());
                // Each chip's listener captures its own final area, and that area is the one the
                // callback receives.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lineClickListener != null) {
                            lineClickListener.onLineClick(area);
                        }
                    }
                });

                cityVH.linesLayout.addView(lineView);
            }
        }
        // Every bind starts collapsed: the chips are hidden, the image's expandedMap entry is
        // dropped and the arrow is unchecked, so state from a recycled row does not carry over.
        cityVH.linesLayout.setVisibility(View.GONE);
        expandedMap.remove(cityVH.selectImage);
        CheckUtils.setChecked(cityVH.selectImage, false);
        cityVH.selectImage.setVisibility(View.VISIBLE);
        cityVH.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row whose city name equals the other_city_open string are ignored;
                // this is the placeholder name that buildOtherCityEntries in SelectLineFragment
                // gives.
                if (context.getString(R.string.other_city_open).equals(entity.getCityName())) {
                    return;
                }
                // Chip visibility flips on each tap, and toggleExpanded then updates the arrow.
                if (cityVH.linesLayout.getVisibility() == View.VISIBLE) {
                    cityVH.linesLayout.setVisibility(View.GONE);
                } else {
                    cityVH.linesLayout.setVisibility(View.VISIBLE);
                }
                toggleExpanded(cityVH.selectImage);
            }
        });

    }

    /**
     * SelectLineFragment sets this in setupSearch; chip taps reach the fragment only after it is
     * set.
     */
    void setLineClickListener(OnLineClickListener lineClickListener) {
        this.lineClickListener = lineClickListener;
    }

    /**
     * Callback for a tapped line chip; the entity passed is the area item from the city's area
     * list, not the city row itself.
     */
    public interface OnLineClickListener {

        void onLineClick(CarpoolLineEntity entity);

    }

    /**
     * Holder for an index title row, showing the group title in tv_index.
     */
    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView indexText;

        IndexViewHolder(View view) {
            super(view);
            indexText = (TextView) view.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holder for a city row: the name, the FlowLayout of chips, the arrow image and the tappable
     * header layout that toggles the chips.
     */
    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;
        FlowLayout linesLayout;
        ImageView selectImage;
        LinearLayout expandLayout;

        CityViewHolder(View view) {
            super(view);

            cityName = (TextView) view.findViewById(R.id.tv_city);
            linesLayout = (FlowLayout) view.findViewById(R.id.x_flow_layout);
            selectImage = (ImageView) view.findViewById(R.id.img_select);
            expandLayout = (LinearLayout) view.findViewById(R.id.ll_layout);

        }
    }
}
