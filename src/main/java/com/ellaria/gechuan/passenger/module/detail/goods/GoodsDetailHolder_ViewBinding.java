/*
 * ButterKnife binding for GoodsDetailHolder. The constructor finds each bound view by id under
 * source and assigns it to the holder's field; Utils.findRequiredView and findRequiredViewAsType
 * fail when a view is missing or has the wrong type. Every id that onEvent is bound to gets a
 * debouncing click listener that forwards the clicked view to target.onEvent. Those clicked views
 * are kept so that unbind can detach the listeners, and unbind also nulls the holder's view
 * fields. Unbind works only once.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsDetailHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private GoodsDetailHolder target;

    /**
     * These views are kept only so unbind can remove the click listeners attached to them.
     */
    private View locateView;
    private View btn0View;
    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View callView;

    public GoodsDetailHolder_ViewBinding(final GoodsDetailHolder target, View source) {
        this.target = target;

        View view;
        target.mTvDetailTipTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_detail_tip_title, "field 'mTvDetailTipTitle'", TextView.class);
        target.mTvDetailTip = Utils.findRequiredViewAsType(source,
                R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        target.mTvCarpoolDriverDetails = Utils.findRequiredViewAsType(source,
                R.id.tv_carpool_driver_details, "field 'mTvCarpoolDriverDetails'", TextView.class);
        // The locate icon is both a field and a click target, so one lookup serves both, and the
        // error description names both.
        view = Utils.findRequiredView(source,
                R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
        target.mIvDetailLocate = Utils.castView(view,
                R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        locateView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
        // itself, so rapid taps do not run onEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });
        target.mRlDefaultDriver = Utils.findRequiredViewAsType(source,
                R.id.rl_default_driver, "field 'mRlDefaultDriver'", RelativeLayout.class);
        target.mLlDriverInfo = Utils.findRequiredViewAsType(source,
                R.id.ll_detail_driver_info, "field 'mLlDriverInfo'", LinearLayout.class);
        target.mLlCarpoolTitle = Utils.findRequiredViewAsType(source,
                R.id.ll_carpool_title, "field 'mLlCarpoolTitle'", LinearLayout.class);
        target.mTvFindPas = Utils.findRequiredViewAsType(source,
                R.id.tv_find_passenger, "field 'mTvFindPas'", TextView.class);
        target.mRvAllPassenger = Utils.findRequiredViewAsType(source,
                R.id.rv_all_passenger, "field 'mRvAllPassenger'", RecyclerView.class);
        target.mLlDetailBottomTip = Utils.findRequiredViewAsType(source,
                R.id.ll_detail_bottom_tip, "field 'mLlDetailBottomTip'", LinearLayout.class);
        target.mTvBottomTip = Utils.findRequiredViewAsType(source,
                R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);


        // The four buttons are bound here only as click targets; the mOnGoingBtns list further
        // down looks them up again as TextViews.
        view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
        btn0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });
        // The call icon has no field in the holder; it is found under the same source root and
        // reaches onEvent through its id.
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvent(view);
            }
        });

        // Because each lookup is required and fails when the view is missing, filtering nulls
        // leaves all four buttons, in the btn0 to btn3 order that setOngoingButtons indexes.
        target.mOnGoingBtns = Utils.listFilteringNull(Utils.<TextView>findRequiredViewAsType(source,
                        R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
    }

    @Override
    public void unbind() {
        GoodsDetailHolder target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point, holder methods that touch these views would hit null fields, so they
        // must not be called once the binding is cleared.
        target.mTvDetailTipTitle = null;
        target.mTvDetailTip = null;
        target.mTvCarpoolDriverDetails = null;
        target.mIvDetailLocate = null;
        target.mRlDefaultDriver = null;
        target.mLlDriverInfo = null;
        target.mLlCarpoolTitle = null;
        target.mTvFindPas = null;
        target.mRvAllPassenger = null;
        target.mLlDetailBottomTip = null;
        target.mTvBottomTip = null;
        target.mOnGoingBtns = null;

        // Removing the listeners stops the views from holding the holder through the anonymous
        // click listeners.
        locateView.setOnClickListener(null);
        locateView = null;
        btn0View.setOnClickListener(null);
        btn0View = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
