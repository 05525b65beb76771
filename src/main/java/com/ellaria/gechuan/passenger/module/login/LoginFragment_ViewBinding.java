/*
 * Connects LoginFragment to its layout. The constructor looks up each required view in the
 * inflated root, stores the typed views in the fragment's fields, and attaches listeners that
 * forward to onEditTextChanged, onClick and onCheckChanged. It keeps its own reference to every
 * view and listener it attaches, so unbind can detach them and null the fragment's fields. unbind
 * works once only.
 */
package com.ellaria.gechuan.passenger.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.MyEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses its null state to detect a second
     * call.
     */
    private LoginFragment target;
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View verifyCodeView;
    private TextWatcher verifyCodeTextWatcher;
    private View sendCodeView;
    private View loginButtonView;
    private View agreementCheckView;
    private View backView;
    private View agreementView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone' and method 'onEditTextChanged'");
        target.mEtLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", MyEditText.class);
        phoneView = view;
        // Only onTextChanged forwards to the fragment; before and after hooks do nothing. The
        // watcher is kept so unbind can remove exactly this instance.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        // Shares onEditTextChanged with the phone field, so either field's edits recheck the login
        // button.
        view = Utils.findRequiredView(source, R.id.et_login_verify, "field 'mEtLoginVerify' and method 'onEditTextChanged'");
        target.mEtLoginVerify = Utils.castView(view, R.id.et_login_verify, "field 'mEtLoginVerify'", MyEditText.class);
        verifyCodeView = view;
        verifyCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(verifyCodeTextWatcher);
        view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
        target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // hands the view to the fragment's shared onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checked state is forwarded as the only argument to onCheckChanged.
        view = Utils.findRequiredView(source, R.id.cbAgreement, "field 'cbAgreement' and method 'onCheckChanged'");
        target.cbAgreement = Utils.castView(view, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        agreementCheckView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChanged(p1);
            }
        });
        // Only a click listener is bound for the back view; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_top_left, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the back view, the agreement link gets only a click listener, which routes to the
        // tvAgreement case in onClick.
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws IllegalStateException instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above trips on any later call.
        this.target = null;

        target.mEtLoginPhone = null;
        target.mEtLoginVerify = null;
        target.mTxLoginVerifyBtn = null;
        target.mBtnLogin = null;
        target.cbAgreement = null;

        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        ((TextView) verifyCodeView).removeTextChangedListener(verifyCodeTextWatcher);
        verifyCodeTextWatcher = null;
        verifyCodeView = null;
        // Listeners are removed from the stored view references, not from the fragment's fields,
        // which were already set to null above.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        ((CompoundButton) agreementCheckView).setOnCheckedChangeListener(null);
        agreementCheckView = null;
        backView.setOnClickListener(null);
        backView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
