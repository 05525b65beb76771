/*
 * Binds GoodsHomeHolder's annotated fields and click handler to views in the given hierarchy. The
 * constructor looks up each view by id, stores it into the holder, and attaches debounced
 * listeners that send the locate, origin and destination taps to the holder's onClick. The three
 * clickable views are also kept here, so unbind can detach their listeners after nulling the
 * holder's fields. unbind can run only once.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsHomeHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it to detect a second call.
     */
    private GoodsHomeHolder target;

    private View viewHomeLocate;
    private View viewGoodsOrigin;
    private View viewGoodsDest;

    public GoodsHomeHolder_ViewBinding(final GoodsHomeHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the source hierarchy, so a layout
        // without any of these views fails at bind time. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvHomeLocate' and method 'onClick'");
        target.mIvHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvHomeLocate'", ImageView.class);
        viewHomeLocate = view;
        // The debounced listener ignores a click that arrives before the previous debounced click
        // has been released, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view has no click handler, so it is looked up and cast in one step and is not kept
        // for unbind.
        target.mLlGoodsHomeAddress = Utils.findRequiredViewAsType(source, R.id.ll_goods_home_address, "field 'mLlGoodsHomeAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_origin, "field 'mLlGoodsOrigin' and method 'onClick'");
        target.mLlGoodsOrigin = Utils.castView(view, R.id.ll_goods_origin, "field 'mLlGoodsOrigin'", LinearLayout.class);
        viewGoodsOrigin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGoodsOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_address, "field 'mTvGoodsOriginAddress'", TextView.class);
        target.mTvGoodsOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_name, "field 'mTvGoodsOriginName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_dest, "field 'mLlGoodsDest' and method 'onClick'");
        target.mLlGoodsDest = Utils.castView(view, R.id.ll_goods_dest, "field 'mLlGoodsDest'", LinearLayout.class);
        viewGoodsDest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGoodsDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_dest_address, "field 'mTvGoodsDestAddress'", TextView.class);
        target.mTvGoodsDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_dest_name, "field 'mTvGoodsDestName'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsHomeHolder target = this.target;
        // target is cleared before anything else, so a repeated unbind fails here instead of
        // dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHomeLocate = null;
        target.mLlGoodsHomeAddress = null;
        target.mLlGoodsOrigin = null;
        target.mTvGoodsOriginAddress = null;
        target.mTvGoodsOriginName = null;
        target.mLlGoodsDest = null;
        target.mTvGoodsDestAddress = null;
        target.mTvGoodsDestName = null;

        // The listeners are removed through the views stored in this binding, because the holder's
        // matching fields were nulled just above.
        viewHomeLocate.setOnClickListener(null);
        viewHomeLocate = null;
        viewGoodsOrigin.setOnClickListener(null);
        viewGoodsOrigin = null;
        viewGoodsDest.setOnClickListener(null);
        viewGoodsDest = null;
    }
}
