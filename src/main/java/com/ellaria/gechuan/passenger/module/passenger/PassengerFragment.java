/*
 * Edits one passenger or emergency contact through a name field and a mobile field, filled by
 * typing, pasting, picking from device contacts, or tapping a history row. The "KEY_TYPE" argument
 * picks the mode: "KEY_TYPE_EMERGENCY" edits or adds a contact through the presenter and finishes
 * on onRequestSuccess, while any other value shows the history list, saves a passenger and
 * finishes at once. onAttach injects the presenter before onCreateView runs setupView, which needs
 * it to load history; the header's right button runs the validation in onSubmitClick.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.ChineseLengthFilter;
import com.ellaria.gechuan.passenger.util.ContactHelper;
import com.ellaria.gechuan.passenger.util.NameUtils;
import com.ellaria.gechuan.passenger.util.ResourceUtils;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.utils.MyEditText;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.HeadView;

import java.util.ArrayList;
import java.util.List;

public class PassengerFragment extends AuthFragment implements PassengerView {

    /**
     * Set in onCreateView and read each time the user pastes into the mobile field.
     */
    private ClipboardManager clipboardManager;

    /**
     * Replaced with the presenter's list on every submit; used only for the emergency duplicate
     * check.
     */
    private List<MemberInfoVO> memberList = new ArrayList<>();

    @BindView(R.id.et_mobile)
    MyEditText mEtMobile;
    @BindView(R.id.et_passenger)
    EditText mEtPassenger;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ll_error_tip)
    LinearLayout mLlErrorTip;
    @BindView(R.id.rv_pass)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.tv_history)
    TextView mTvHistory;
    /**
     * Null when adding a new contact; non-null means an existing contact is being edited.
     */
    private MemberInfoVO member;

    /**
     * Filled by injection in onAttach.
     */
    PassengerPresenter presenter;

    private PassengerAdapter adapter;
    private String passengerType;

    private void openContacts() {
        ContactHelper.pickContact(getActivity());
    }

    private void bindHeadRightClick() {
        // The header's right-hand text acts as the save button.
        View view = mHeadView.findViewById(R.id.tx_head_right);
        view.setOnClickListener((v) -> onSubmitClick(view));

    }

    /**
     * The adapter is created before the two loads so the showPassengerList and showPassenger
     * callbacks always have an adapter to fill.
     */
    private void setupHistory() {
        mTvHistory.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter = new PassengerAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        presenter.loadPassengers();
        presenter.loadCurrentPassenger();
        adapter.setOnItemClickListener((position, view, model)
                -> onHistoryItemClick(position, view, model));
    }

    /**
     * Requires the arguments set by newInstance; the type and member read here decide the title,
     * the prefill and whether history is shown.
     */
    private void setupView() {
        //获取乘车人类型
        passengerType = getArguments().getString("KEY_TYPE");
        member = getArguments().getParcelable("memberInfo");
        if ("KEY_TYPE_CARPOOL".equals(passengerType)) {
            mHeadView.setTitle(ResourceUtils.getString(R.string.passenger_other_name));
            setupHistory();
        } else if ("KEY_TYPE_EMERGENCY".equals(passengerType)) {
            // Editing an existing contact prefills both fields; adding a new one leaves them
            // empty.
            if (member != null) {
                //设置标题，紧急联系人
                mHeadView.setTitle(ResourceUtils.getString(R.string.security_edit_contact));
                //设置紧急联系人姓名输入框text
                mEtPassenger.setText(member.getMemberName());

                mEtMobile.setText(member.getMemberMobile());
            } else {
                mHeadView.setTitle(ResourceUtils.getString(R.string.security_add_contact));
            }
        } else {
            // Any other type, including null, gets the history list with the layout's default
            // title.
            setupHistory();
        }
        // Name filters apply in every mode; the length and character rules are those of
        // ChineseLengthFilter(10) and SpecialCharInputFilter.
        mEtPassenger.setFilters(new InputFilter[]{
                new ChineseLengthFilter(10),
                new SpecialCharInputFilter()
        });
        // Pasting into the mobile field is routed through the normalization below instead of
        // inserting raw clipboard text.
        mEtMobile.setOnTextContextPasteListener(() -> pasteMobileFromClipboard());
    }
    //点击历史乘车人记录
    private void onHistoryItemClick(int i, View view, PassengerVO passengerVO) {
        //设置姓名输入框text和手机号输入框Text
        mEtPassenger.setText(passengerVO.getName());
        mEtMobile.setText(passengerVO.getMobile());
    }

    /**
     * Normalizes the first clipboard item, e.g. "+86 138-0000-1234" loses dashes and spaces to
     * give "+8613800001234", then "+86" is removed to give "13800001234"; a leading "86" or "0086"
     * is stripped the same way, and "^86" runs first but cannot match a text starting "00".
     */
    private void pasteMobileFromClipboard() {
        //剪切板管理器 粘贴的内容是最晚复制的内容。
        ClipData data = clipboardManager.getPrimaryClip();
        // An empty clipboard leaves the field untouched.
        if (data == null || data.getItemCount() == 0) {
            return;
        }
        //获得ClipData的第一项
        ClipData.Item item = data.getItemAt(0);
        // Non-text items such as an intent or URI clip are ignored.
        if (item.getText() == null) {
            return;
        }
        //提取内容数据
        String mobile = item.getText().toString();
        //处理手机号内容格式：去掉分隔符和国家码
        String mobileDefault = mobile.replaceAll("-", "").replaceAll(" ", "")
                .replaceAll("\\+86", "").replaceFirst("^86", "")
                .replaceFirst("^0086", "");
        //输入到手机号输入框
        mEtMobile.setText(mobileDefault);
    }

    //保存乘车人信息
    private void onSubmitClick(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String passenger = mEtPassenger.getText().toString().trim();//姓名或紧急联系人姓名
        String mobile = mEtMobile.getText().toString().trim();//联系方式或紧急联系人电话
        // Read fresh on each submit so the duplicate check sees the presenter's current contacts.
        memberList = presenter.getMemberInfos();

        // Phone checks run before the name check, so a bad number is reported even when the name
        // is also empty.
        if (TextUtils.isEmpty(mobile)) {
            mLlErrorTip.setVisibility(View.VISIBLE);
            //电话为空
            mTvErrorTip.setText(R.string.pass_phone_empty);
            return;
        }
        // The error tip is hidden only once the number passes both checks.
        if (!PhoneUtils.isMobile(mobile)) {
            mLlErrorTip.setVisibility(View.VISIBLE);
            //电话有误
            mTvErrorTip.setText(R.string.pass_phone_error);
            return;
        } else {
            mLlErrorTip.setVisibility(View.GONE);
        }
        //紧急联系人可复用（点进来修改的联系人和新建的联系人）

        if ("KEY_TYPE_EMERGENCY".equals(passengerType)) {

            // A name is required only for emergency contacts; passengers get a generated one
            // instead.
            if (TextUtils.isEmpty(passenger)) {
                mLlErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText(R.string.security_edit_contact_name);
                return;
            }
            //编辑时先从列表中去掉当前编辑的联系人，避免和自己判重
            if (member != null) {
                // Removes only the first entry whose mobile matches the edited contact's original
                // number, e.g. saving 13800001111 unchanged no longer clashes with itself, while
                // changing it to another contact's number still fails below.
                for (int i = 0; i < memberList.size(); i++) {
                    MemberInfoVO memberInfo = memberList.get(i);

                    if (member.getMemberMobile().equals(memberInfo.getMemberMobile())) {
                        memberList.remove(i);
                        break;
                    }
                }

            }
            //判断一下有没有重复的号码
            for (MemberInfoVO memberInfo : memberList) {
                if (mobile.equals(memberInfo.getMemberMobile())) {
                    mLlErrorTip.setVisibility(View.VISIBLE);
                    mTvErrorTip.setText("紧急联系人不可重复添加");
                    return;
                }
            }

            // Editing sends both uuids from the original member; adding sends only name and
            // mobile.
            if (member != null) {
                presenter.updatePassenger(member.getEmergencyUuid(), member.getMemberUuid(), passenger, mobile);
            } else {
                presenter.addPassenger(passenger, mobile);
            }

        } else {
            // With an empty name the tail of the number becomes the name, e.g.
            // "13812345678".substring(7) is "5678", giving "乘客5678".
            PassengerVO passengerVO = new PassengerVO();
            passengerVO.setName(TextUtils.isEmpty(passenger)
                    ? "乘客" + mobile.substring(7)
                    : passenger);
            passengerVO.setMobile(mobile);

            presenter.savePassenger(passengerVO.toEntity());
            // Finishes right after calling savePassenger, without waiting for any result from the
            // presenter.
            getActivity().finish();
        }
    }

    /**
     * The argument keys must match those setupView reads and PassengerActivity passes through.
     */
    public static PassengerFragment newInstance(String passengerType, MemberInfoVO member) {
        Bundle args = new Bundle();

        args.putString("KEY_TYPE", passengerType);
        args.putParcelable("memberInfo", member);
        PassengerFragment fragment = new PassengerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // Inserted at index 0 so the current passenger appears above the loaded history.
        adapter.add(0, passengerVO);
    }

    @Override
    public void showPassengerList(List<PassengerVO> passengerEntityList) {
        // Replaces the whole adapter list, dropping any rows shown before.
        adapter.replaceAll(passengerEntityList);
    }

    @Override
    public void onRequestSuccess() {
        // Emergency add and update end here, closing the screen only after the presenter reports
        // success.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; null data, as when the picker is cancelled, changes
        // nothing.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            try {
                Uri contactData = data.getData();
                // The result holds the name at index 0 and the phone at index 1; the phone is
                // normalized the same way as a pasted number.
                String[] temp = ContactHelper.readContact(getActivity(), contactData);//获取选择联系人的姓名和电话
                mEtPassenger.setText(NameUtils.normalize(temp[0]));
                String mobileDefault = temp[1].replaceAll("-", "").replaceAll(" ", "")
                        .replaceAll("\\+86", "").replaceFirst("^86", "")
                        .replaceFirst("^0086", "");
                mEtMobile.setText(mobileDefault);

            } catch (Exception e) {
                // Any failure while reading the contact is printed and leaves both fields as they
                // were.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onAttach(Context context) {
        // Injection happens here, before onCreateView, so setupView and setupHistory can use the
        // presenter.
        super.onAttach(context);
        PassengerComponentImpl.Builder
                builder = PassengerComponentImpl.create();
        builder.commonComponent(Application.getAppComponent());
        builder.passengerModule(new PassengerModule(this));
        builder.build().inject(this);
    }

    @OnClick(R.id.ll_contract)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract: {
                // The contact picker opens only after READ_CONTACTS is granted; the third argument
                // is the message shown for the request.
                requestPermission(new String[]{Manifest.permission.READ_CONTACTS},
                        this::openContacts,
                        getContext().getString(R.string.contract_permission_needed));
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base-class field; the views must be bound before setupView touches them.
        rootView = inflater.inflate(R.layout.fragment_passenger, container, false);
        ButterKnife.bind(this, rootView);

        // Fetched before setupView wires the paste listener that reads it.
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        setupView();
        // The save handler is attached after setupView, once the mode fields are set.
        bindHeadRightClick();
        return rootView;
    }
//清理资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager.removePrimaryClipChangedListener(this::onDestroy);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emergency-mode hints are applied again on every resume.
        if ("KEY_TYPE_EMERGENCY".equals(passengerType)) {
            mEtPassenger.setHint(ResourceUtils.getString(R.string.security_edit_contact_name));
            mEtMobile.setHint(ResourceUtils.getString(R.string.security_edit_contact_mobile));
        }
    }
}
