/*
 * Connects GoodsAddressFragment's annotated fields to views in its inflated layout, and routes
 * clicks from six of those views to the fragment's onClick. The constructor looks up each view by
 * id and keeps its own reference to every clickable view. unbind later nulls the fragment's fields
 * and detaches those listeners. Bindings are one-shot: after unbind the target is null, and a
 * second unbind throws.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.MyEditText;

public class GoodsAddressFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null marks the binding as cleared.
     */
    private GoodsAddressFragment target;

    /**
     * Kept apart from the fragment's fields, because unbind nulls those fields before it removes
     * the listeners.
     */
    private View viewLlGoodsAddress;
    private View viewTvGoodsArea;
    private View viewTvGoodsAddress;
    private View viewRlGoodsAddressBook;
    private View viewTvGoodsAddressConfirm;
    private View viewTvClearHistory;

    /**
     * source is the view passed to ButterKnife.bind, here the fragment's root view; every lookup
     * below searches within it.
     */
    @UiThread
    public GoodsAddressFragment_ViewBinding(final GoodsAddressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.mLlErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'mLlErrorTip'", LinearLayout.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        // A view that also takes clicks is found once, cast to the field type, and stored both in
        // the fragment and in this object.
        view = Utils.findRequiredView(source, R.id.ll_goods_address, "field 'mLlAddress' and method 'onClick'");
        target.mLlAddress = Utils.castView(view, R.id.ll_goods_address, "field 'mLlAddress'", LinearLayout.class);
        viewLlGoodsAddress = view;
        // DebouncingOnClickListener ignores taps that arrive right after one it has just handled,
        // so one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        target.mIvGoodsAddressFlag = Utils.findRequiredViewAsType(source, R.id.iv_goods_address_flag, "field 'mIvGoodsAddressFlag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_area, "field 'mTvGoodsArea' and method 'onClick'");
        target.mTvGoodsArea = Utils.castView(view, R.id.tv_goods_area, "field 'mTvGoodsArea'", TextView.class);
        viewTvGoodsArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'mTvGoodsAddress' and method 'onClick'");
        target.mTvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'mTvGoodsAddress'", TextView.class);
        viewTvGoodsAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", MyEditText.class);
        target.mEtGoodsMobile = Utils.findRequiredViewAsType(source, R.id.et_goods_mobile, "field 'mEtGoodsMobile'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.rl_goods_address_book, "field 'mRlGoodsAddressBook' and method 'onClick'");
        target.mRlGoodsAddressBook = Utils.castView(view, R.id.rl_goods_address_book, "field 'mRlGoodsAddressBook'", RelativeLayout.class);
        viewRlGoodsAddressBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_address_confirm, "field 'mTvGoodsAddressConfirm' and method 'onClick'");
        target.mTvGoodsAddressConfirm = Utils.castView(view, R.id.tv_goods_address_confirm, "field 'mTvGoodsAddressConfirm'", TextView.class);
        viewTvGoodsAddressConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'onClick'");
        target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", TextView.class);
        viewTvClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsAddressFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the fragment keeps no reference to views after its layout is gone.
        target.mLlErrorTip = null;
        target.mTvErrorTip = null;
        target.mLlAddress = null;
        target.mIvGoodsAddressFlag = null;
        target.mTvGoodsArea = null;
        target.mTvGoodsAddress = null;
        target.mEtGoodsName = null;
        target.mEtGoodsMobile = null;
        target.mRlGoodsAddressBook = null;
        target.mTvGoodsAddressConfirm = null;
        target.mRvHistory = null;
        target.mTvClearHistory = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        viewLlGoodsAddress.setOnClickListener(null);
        viewLlGoodsAddress = null;
        viewTvGoodsArea.setOnClickListener(null);
        viewTvGoodsArea = null;
        viewTvGoodsAddress.setOnClickListener(null);
        viewTvGoodsAddress = null;
        viewRlGoodsAddressBook.setOnClickListener(null);
        viewRlGoodsAddressBook = null;
        viewTvGoodsAddressConfirm.setOnClickListener(null);
        viewTvGoodsAddressConfirm = null;
        viewTvClearHistory.setOnClickListener(null);
        viewTvClearHistory = null;
    }
}
