/*
 * Collects invoice details and submits them. Arguments from newInstance seed formData with the
 * type, money and order ids. The five edit texts, the city picker and the delivery checkbox each
 * re-run updateCommitState, which enables commit only when every field is non-blank and the box is
 * checked. On commit the phone number is validated, the button disabled and the trimmed fields
 * written into formData for the injected presenter. The presenter calls back through
 * InformationView to re-enable commit on error or to finish the activity on success, and it is
 * injected in onAttach and follows the fragment's pause and resume.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.event.EmptyMessage;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.ChineseLengthFilter;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.passenger.view.dialog.CityPickerDialog;
import com.ellaria.gechuan.utils.PhoneUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>发票填写页面</p>
 */
public class InformationFragment extends AuthFragment implements InformationView, TextWatcher {
    /**
     * Set by the fragment injector in onAttach, so it is non-null by the time onResume, onPause
     * and the click handlers use it.
     */
    InformationPresenter presenter;
    @BindView(R.id.et_header)
    EditText etHeader;
    @BindView(R.id.et_payer_number)
    EditText etPayNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_format)
    EditText etFormat;
    @BindView(R.id.check_cod)
    CheckBox checkCod;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The same map is reused across submits: each commit overwrites the same keys, and payType is
     * added or removed only by the checkbox toggle.
     */
    private HashMap<String, Object> formData = new HashMap<>();

    /**
     * 初始化界面
     */
    private void initViews() {
        // Commit starts disabled and stays so until updateCommitState finds every field filled and
        // the box checked.
        tvCommit.setEnabled(false);

        etHeader.addTextChangedListener(this);
        etPayNumber.addTextChangedListener(this);
        // setFilters replaces any filters set in the layout, so these arrays are the full input
        // rules. The header gets a ChineseLengthFilter built with 50, the recipient one with 20
        // and the address one with 100, each paired with SpecialCharInputFilter, while the payer
        // number and phone fields get none here.
        etHeader.setFilters(new InputFilter[]{new ChineseLengthFilter(50), new SpecialCharInputFilter()});
        etRecipient.addTextChangedListener(this);
        etRecipient.setFilters(new InputFilter[]{new ChineseLengthFilter(20), new SpecialCharInputFilter()});
        etTel.addTextChangedListener(this);
        etFormat.addTextChangedListener(this);
        etFormat.setFilters(new InputFilter[]{new ChineseLengthFilter(100), new SpecialCharInputFilter()});

        // This expects the arguments set by newInstance; without them getArguments() returns null
        // and this line throws.
        int type = getArguments().getInt("BILLING_TYPE");
        String money = getArguments().getString("MONEY");
        String orderIds = getArguments().getString("ORDER_IDS");
        formData.put("type", type);
        formData.put("money", money);
        formData.put("orderIds", orderIds);

        tvMoney.setText(money);
    }

    /**
     * 判断提交是否可用
     */
    private void updateCommitState() {
        // Trimming makes whitespace-only input count as empty. A header of three spaces keeps
        // commit disabled even when every other field is filled and the box is checked.
        tvCommit.setEnabled(!TextUtils.isEmpty(etPayNumber.getText().toString().trim()) &&
                !TextUtils.isEmpty(etHeader.getText().toString().trim()) &&
                !TextUtils.isEmpty(etRecipient.getText().toString().trim()) &&
                !TextUtils.isEmpty(etFormat.getText().toString().trim()) &&
                !TextUtils.isEmpty(tvCity.getText().toString().trim()) &&
                !TextUtils.isEmpty(etTel.getText().toString().trim()) && checkCod.isChecked());
    }

    private void setCity(String location) {
        tvCity.setText(location);
        tvCity.setTextColor(getResources().getColor(R.color.text_primary));
        // tvCity has no text watcher, so the picked city must refresh the commit state here.
        updateCommitState();
    }

    public static InformationFragment newInstance(int type, String money, String orderIds) {
        Bundle arguments = new Bundle();
        arguments.putInt("BILLING_TYPE", type);
        arguments.putString("MONEY", money);
        arguments.putString("ORDER_IDS", orderIds);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSubmitSuccess() {
        tvCommit.setEnabled(true);
        showError(R.string.submit_successfull);
        EventBus.getDefault().post(new EmptyMessage(1));
        getActivity().finish();
    }

    @Override
    public void enableCommit() {
        tvCommit.setEnabled(true);
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        // This overwrites whatever the user typed in the phone field each time the presenter
        // delivers a loaded passenger, which can happen on every resume.
        etTel.setText(passenger.getMobile());
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateCommitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component, and with it a new presenter, is built on every attach; injection must
        // happen here so the presenter exists before onResume calls presenter.resume().
        DaggerInformationComponent.builder()
                .appComponent(Application.getAppComponent())
                .informationModule(new InformationModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.ll_city, R.id.tv_commit, R.id.ll_cod})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city:
                CityPickerDialog cityPickerDialog = new CityPickerDialog(getContext());
                cityPickerDialog.create();
                cityPickerDialog.setOnResultListener(this::setCity);
                cityPickerDialog.show();
                break;

            case R.id.tv_commit:
                // The phone check runs before the button is disabled, so an invalid number leaves
                // commit enabled for another try.
                if (!PhoneUtils.isValidPhone(etTel.getText().toString().trim())) {
                    showError(R.string.please_enter_the_correct_contact_number);
                    return;
                }
                // The button is disabled while the request runs to block repeat submits; the
                // presenter calls enableCommit if the submit fails.
                tvCommit.setEnabled(false);
                formData.put("content", getString(R.string.passenger_service_charge));
                formData.put("header", etHeader.getText().toString().trim());
                formData.put("taxpayerNo", etPayNumber.getText().toString().trim());
                formData.put("recipient", etRecipient.getText().toString().trim());
                formData.put("mobile", etTel.getText().toString().trim());
                formData.put("area", tvCity.getText().toString().trim());
                formData.put("detailAddress", etFormat.getText().toString().trim());
                presenter.submitForm(formData);
                break;
            case R.id.ll_cod:
                // The row click toggles the checkbox and keeps payType in step with it, 1 when
                // checked and absent when unchecked. The commit state is then refreshed because a
                // checked box is required to submit.
                if (checkCod.isChecked()) {
                    checkCod.setChecked(false);
                    formData.remove("payType");
                } else {
                    checkCod.setChecked(true);
                    formData.put("payType", 1);
                }
                updateCommitState();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field; the views are bound to it before initViews touches any
        // of them.
        rootView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
