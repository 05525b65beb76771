/*
 * The constructor builds the whole dialog. A ViewPager's adapter makes one ImageView per ad as
 * pages are needed, and a close mark is layered over the pager's top end corner in a FrameLayout.
 * Image taps go to whatever listener is set when the tap happens. The close mark calls dismiss; an
 * image tap does not, so closing after a tap is left to the listener.
 */
package com.ellaria.gechuan.view.admanager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.ImageLoader;

import java.util.List;

/**
 * The home screen's pop-up ads: one image per ad to swipe through, and a close mark. A tap on
 * an image reports its ad; the caller decides whether the carousel closes.
 */
public class AdCarousel extends Dialog {
    private OnAdClickListener listener;

    public interface OnAdClickListener {
        void onAdClick(View view, AdEntity entity);
    }

    public AdCarousel(Activity activity, List<AdEntity> ads) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the pager and the close mark show, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Four fifths of the screen width, with integer division: a 1080 px screen gives 864.
        int width = DensityUtils.getScreenWidth(activity) * 4 / 5;

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size of the list passed to the constructor.
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check
                // matches each page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AdEntity ad = ads.get(position);
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each listener captures its own ad, so a tap reports the ad that image shows.
                image.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClick(v, ad);
                });
                // The image comes from the ad's img value through the app's ImageLoader.
                ImageLoader.getInstance().with(activity).load(ad.getImg()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are removed here; swiping back builds a fresh ImageView
                // and loads its image again.
                container.removeView((View) object);
            }
        });

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());

        FrameLayout content = new FrameLayout(activity);
        // Height is four thirds of the width: 864 px wide gives 1152 px tall.
        content.addView(pager, new FrameLayout.LayoutParams(width, width * 4 / 3, Gravity.CENTER));
        // A 40 dp square at the frame's top end corner; it is added after the pager, so it is
        // drawn over the pager.
        content.addView(close, new FrameLayout.LayoutParams(DensityUtils.dp2px(activity, 40),
                DensityUtils.dp2px(activity, 40), Gravity.TOP | Gravity.END));
        setContentView(content);
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }
}
