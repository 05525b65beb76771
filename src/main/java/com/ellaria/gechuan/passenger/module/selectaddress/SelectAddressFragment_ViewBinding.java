/*
 * Connects SelectAddressFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each view id in source, and ButterKnife's required lookups fail
 * if an id is missing or has the wrong type. It assigns the matching fragment fields and routes
 * taps on lay_home and lay_company to target.onClick through debouncing listeners, which drop
 * repeated taps arriving before they re-enable. unbind nulls those fields and detaches both
 * listeners.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.util.AddressInputView;

public class SelectAddressFragment_ViewBinding implements Unbinder {
    private SelectAddressFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View viewLayHome;
    private View viewLayCompany;

    public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
        this.target = target;

        View view;
        target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mLayCommon = Utils.findRequiredView(source, R.id.lay_common, "field 'mLayCommon'");
        target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
        target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_home, "method 'onClick'");
        viewLayHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
        viewLayCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressFragment target = this.target;
        // target is nulled below, so a second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressInputView = null;
        target.mTvHome = null;
        target.mTvCompany = null;
        target.mLayCommon = null;
        target.mDividerBelowCommon = null;
        target.mRvAddressList = null;
        target.tvEmpty = null;
        target.tvHomeAddress = null;
        target.tvCompanyAddress = null;

        viewLayHome.setOnClickListener(null);
        viewLayHome = null;
        viewLayCompany.setOnClickListener(null);
        viewLayCompany = null;
    }
}
