/*
 * setInfoList replaces the ads and rebuilds every page. The adapter makes one ImageView per ad,
 * loads its picture through ImageLoader and sends taps to the listener. The auto-advance runnable
 * reposts itself; it starts when the view is attached and is removed when it is detached, so it
 * runs only while the view is in a window.
 */
package com.ellaria.gechuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of ad images that the user swipes through and that moves on by itself every few seconds
 * while it is on screen; a tap reports the ad shown.
 */
public class BannerView extends ViewPager {
    /**
     * Milliseconds between automatic page changes.
     */
    private static final long INTERVAL = 4000;
    private final List<AdFixedVO> ads = new ArrayList<>();
    private OnBannerClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 ad nothing moves, but the runnable still reposts, so ads set later start
            // turning without a restart. The last page wraps to the first: with 3 ads, page 2 goes
            // to (2+1)%3 = 0.
            if (ads.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % ads.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnBannerClickListener {
        void onBannerClick(View view, AdFixedVO ad);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AdFixedVO ad = ads.get(position);
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page's click handler captures its own ad, so the listener gets the ad of
                // the tapped page.
                image.setOnClickListener(v -> {
                    if (listener != null) listener.onBannerClick(v, ad);
                });
                ImageLoader.getInstance().with(getContext()).load(ad.getImg()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so
                // replaced ads show their new images.
                return POSITION_NONE;
            }
        });
    }

    public void setInfoList(List<AdFixedVO> list) {
        ads.clear();
        // The ads are copied into the banner's own list, so later changes to the caller's list do
        // not reach the pager.
        ads.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach posts once, and detach removes every pending post of this runnable, so
        // attaching again does not double the timer.
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
