/*
 * Shows a swipeable series of guide pages and leads to the main screen from the last one. Each
 * page is inflated from a layout and given a background drawable, taken from two resource arrays
 * by the same index. onCreate binds views and requests injection, then fills the page list, and
 * only after that hands the adapter to the ViewPager, so the adapter never reads an unset list. On
 * the last page, a click writes a preference flag, starts MainActivity and finishes this screen.
 */
package com.ellaria.gechuan.passenger.module.guide;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.module.home.MainActivity;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PortraitActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    /**
     * Not assigned in this class; GuideActivity_MembersInjector sets it from its provider, and
     * enterMainActivity needs it set before the last page is clicked.
     */
    PreferenceHelper preferences;

    /**
     * Pages in display order; the adapter reads its count and items from this list.
     */
    private List<View> guideViews;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    /**
     * Serves the prebuilt views directly, so each view is its own page key and isViewFromObject
     * compares identity. instantiateItem attaches the stored view and destroyItem only detaches
     * it, so a page swiped back into range is the same instance.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(guideViews.get(position));
            return guideViews.get(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        Application.getAppComponent().injectGuideActivity(this);

        guideViews = new ArrayList<>();

        TypedArray layouts = this.getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray bgs = this.getResources().obtainTypedArray(R.array.guide_backgrounds);
        // Uses the longer array's length. Past the end of the shorter array, getResourceId returns
        // the default 0 and createGuidePage skips that index. For example, 3 layouts and 2
        // backgrounds give length 3, and only indices 0 and 1 become pages.
        int length = Math.max(layouts.length(), bgs.length());

        for (int i = 0; i < length; i++) {
            int resourceRid = layouts.getResourceId(i, 0);
            int backgroundRid = bgs.getResourceId(i, 0);
            // "last" is decided by index rather than by pages kept, so if the final index is
            // skipped, no kept page gets the exit click.
            View page = createGuidePage(resourceRid, backgroundRid, i + 1 == length);
            if (page != null) {
                guideViews.add(page);
            }
        }

        // TypedArrays are recycled once all ids have been read.
        layouts.recycle();
        bgs.recycle();

        mVpGuide.setAdapter(pagerAdapter);
    }

    /**
     * Returns null when either id is 0. The pager is passed as parent only for layout params, with
     * attachToRoot false, because the adapter adds the view itself.
     */
    private View createGuidePage(int resourceId, int defaultBg, boolean last) {
        if (resourceId == 0 || defaultBg == 0) return null;

        View guide = getLayoutInflater().inflate(resourceId, mVpGuide, false);

        ImageView imageView = guide.findViewById(R.id.img_guide);
        if (last) {
            View view = guide.findViewById(R.id.tv_guide_btn);
            // Falls back to the whole page when the layout has no tv_guide_btn.
            view = view != null ? view : guide;
            view.setOnClickListener(this::enterMainActivity);
        }
        // The shared loader is configured by successive calls, setting this activity and the
        // placeholder, before into applies it to img_guide.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.with(this);
        imageLoader.placeholder(defaultBg);
        imageLoader.into(imageView);

        return guide;
    }

    private void enterMainActivity(View view) {
        // Stores false under this key, then starts MainActivity and finishes, so back does not
        // return to the guide.
        preferences.put("LaunchActivity#FIRST_OPEN_APP", false);
        MainActivity.start(this);
        finish();
    }

}
