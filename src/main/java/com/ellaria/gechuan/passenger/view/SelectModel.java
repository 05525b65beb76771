/*
 * Shows car types as a horizontally paged carousel where the centered page is full size and its
 * neighbors shrink and fade. setCarTypes copies the list into carTypes, which the inner adapter
 * reads for its count and pages; re-setting the adapter and returning POSITION_NONE make pages be
 * rebuilt from the new data. Each page inflates a layout with the model name, an image loaded
 * through Glide and a "new" badge gated by a stored preference, and modelViews tracks the live
 * page view for each position.
 */
package com.ellaria.gechuan.passenger.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectModel extends ViewPager {
    
    private Context context;
    private PreferenceHelper sharedPrefs;
    private CarModelAdapter modelAdapter;
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    private DepthPageTransformer pageTransformer = new DepthPageTransformer();
    
    private Map<Integer, View> modelViews = new HashMap<>();
    
    public SelectModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        this.context = context;
        // Keeps up to three pages on each side of the current one attached instead of destroyed.
        setOffscreenPageLimit(3);
        
        // 设置滑动动画
        setPageTransformer(false, pageTransformer);
        
        modelAdapter = new CarModelAdapter();
        setAdapter(modelAdapter);
        sharedPrefs = new PreferenceHelper(this.context);
    }
    
    /**
     * 设置车型数据并选中指定位置
     */
    public void setCarTypes(List<CarTypeEntity> carTypes, int selectedIndex) {
        // An empty list only hides the pager; the previously shown types stay in carTypes.
        if (carTypes.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        // The entries are copied into this object's own list, so later changes to the caller's
        // list don't reach the adapter until the next call.
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        
        // Setting the same adapter again makes the pager drop and rebuild its pages for the new
        // list before selecting selectedIndex.
        setAdapter(modelAdapter);
        setCurrentItem(selectedIndex);
    }
    
    private class CarModelAdapter extends PagerAdapter {
        
        @Override
        public void destroyItem(ViewGroup container, int position,
                Object object) {
            container.removeView((View) object);
            // modelViews mirrors the live pages: entries are added in instantiateItem and removed
            // here by position.
            modelViews.remove(position);
        }
        
        @Override
        public int getCount() {
            return carTypes.size();
        }
        
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so a data change recreates pages
            // rather than reusing their views.
            return POSITION_NONE;
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CarTypeEntity carType = carTypes.get(position);
            // Inflated without a parent; container.addView below attaches it.
            View modelView = LayoutInflater.from(context).inflate(R.layout.view_select_model, null);
            TextView tvModel = (TextView) modelView.findViewById(R.id.tvModel);
            tvModel.setText(carType.getModelName());
            ImageView ivModel = (ImageView) modelView.findViewById(R.id.ivModel);
            ImageView ivNew = (ImageView) modelView.findViewById(R.id.ivNew);
            ivModel.setTag(R.id.imageloader_uri, carType.getUuid());
            // The image is looked up by name among this app's drawables, using the image code as
            // the resource name, with a car drawable as placeholder while it loads.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + carType.getImageCode());
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).load(uri);
            request.placeholder(R.drawable.car_four_comfortable);
            request.into(ivModel);
            container.addView(modelView);
            
            // The badge appears only on the model named 三人快车 and only while the "three-isFirst"
            // preference is true, which it is by default when never stored.
            boolean isFirst = sharedPrefs.getBoolean("three-isFirst", true);
            if ("三人快车".equals(carType.getModelName()) && isFirst) {
                ivNew.setVisibility(View.VISIBLE);
            } else {
                ivNew.setVisibility(View.GONE);
            }
            
            modelViews.put(position, modelView);
            return modelView;
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    
    private class DepthPageTransformer implements ViewPager.PageTransformer {
        
        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from center in page widths; pages beyond one width on
            // either side get the minimum of 0.7 scale and 0.5 alpha, and the negated test also
            // sends NaN here.
            if (position < -1 || !(position <= 1)) {
                view.setAlpha(0.5f);
                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
            } else if (position < 0) {
                // [-1,0): 越靠近中间越大越清晰
                float scaleFactor = 0.7f + (position + 1) * 0.3f;
                // Example: position -0.5 gives scale 0.7 + 0.5 * 0.3 = 0.85 and alpha 0.5 + 0.5 *
                // 0.5 = 0.75; at -1 both equal the outside values, so the effect stays continuous.
                float alphaFactor = 0.5f + (position + 1) * 0.5f;
                view.setAlpha(alphaFactor);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                // [0,1]: 离开中间时缩小并变淡
                float scaleFactor = 0.7f + (1 - position) * 0.3f;
                // Mirrors the left side: position 0 gives scale 1 and alpha 1, position 1 gives
                // 0.7 and 0.5.
                float alphaFactor = 0.5f + (1 - position) * 0.5f;
                view.setAlpha(alphaFactor);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
        }
    }
}
