/*
 * Lets the user fill one end of a goods shipment: an address, a contact name and a mobile number,
 * with a history list for reusing earlier entries. onCreateView reads the launch arguments, gives
 * the side to the injected presenter and asks it for the opposite side's passenger. The presenter
 * answers through the show methods, which fill the line, address and contact views. Each text edit
 * or history pick reruns refreshView to gate the confirm button. A single onClick opens line or
 * address pickers, validates and saves the contact, opens the contact picker, or clears the
 * history.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.GoodsHistoryEntity;
import com.ellaria.gechuan.passenger.module.carpool.selectline.SelectLineActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.util.ChineseLengthFilter;
import com.ellaria.gechuan.passenger.util.ContactHelper;
import com.ellaria.gechuan.passenger.util.NameUtils;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.utils.MyEditText;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own TextWatcher, so both edit fields share one afterTextChanged.
 */
public class GoodsAddressFragment extends AuthFragment implements GoodsAddressView, TextWatcher {
    /**
     * Read from the arguments in onCreateView; onClick switches on it, so it must be set before
     * any tap is handled.
     */
    private AddressType addressType;

    @Inject
    GoodsAddressPresenter presenter;
    @Inject
    GoodsHistoryAdapter historyAdapter;
    @BindView(R.id.ll_error_tip)
    LinearLayout mLlErrorTip;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.ll_goods_address)
    LinearLayout mLlAddress;
    @BindView(R.id.iv_goods_address_flag)
    ImageView mIvGoodsAddressFlag;
    @BindView(R.id.tv_goods_area)
    TextView mTvGoodsArea;
    @BindView(R.id.tv_goods_address)
    TextView mTvGoodsAddress;
    @BindView(R.id.et_goods_name)
    MyEditText mEtGoodsName;
    @BindView(R.id.et_goods_mobile)
    MyEditText mEtGoodsMobile;
    @BindView(R.id.rl_goods_address_book)
    RelativeLayout mRlGoodsAddressBook;
    @BindView(R.id.tv_goods_address_confirm)
    TextView mTvGoodsAddressConfirm;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_clear_history)
    TextView mTvClearHistory;

    /**
     * cityClosed comes only from the arguments. isOriginArea and isDestArea start from the
     * arguments, but showOriginLine and showDestinationLine overwrite them from the line type, and
     * onClick reads whichever value is current.
     */
    private boolean cityClosed;
    private boolean isOriginArea;
    private boolean isDestArea;

    /**
     * Fetched in onCreateView and read on each paste into the mobile field.
     */
    private ClipboardManager clipboardManager;

    /**
     * Puts every launch value into the argument bundle, so the framework can rebuild the fragment
     * with the same values; the keys match those read in onCreateView and in the activity.
     */
    public static GoodsAddressFragment newInstance(
            AddressType addressType, ServiceType serviceType,
            String defCity, String limitCity, String targetSite,
            boolean cityClosed, boolean isOriginArea, boolean isDestArea,
            double centerLat, double centerLng
    ) {
        Bundle bundle = new Bundle();
        GoodsAddressFragment fragment = new GoodsAddressFragment();

        bundle.putSerializable("ADDRESS_TYPE", addressType);
        bundle.putSerializable("CAR_TYPE", serviceType);
        bundle.putString("DEFAULT_CITY", defCity);
        bundle.putString("KEY_LIMIT_CITY", limitCity);
        bundle.putString("KEY_TARGET_SITE_UUID", targetSite);
        bundle.putBoolean("IS_CITY_CLOSE", cityClosed);
        bundle.putBoolean("IS_ORIGIN_AREA", isOriginArea);
        bundle.putBoolean("IS_DEST_AREA", isDestArea);
        bundle.putDouble("CENTER_LAT", centerLat);
        bundle.putDouble("CENTER_LNG", centerLng);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the injection graph as soon as the fragment attaches, so presenter and historyAdapter
     * exist before onCreateView uses them; the module is given this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        GoodsAddressComponent.Builder builder = GoodsAddressComponent.builder();
        builder.setAppComponent(Application.getAppComponent());
        builder.setModule(new GoodsAddressModule(this));
        builder.build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_address, container, false);
        ButterKnife.bind(this, rootView);
        // The side is stored in the field and handed to the presenter before the presenter is
        // asked to load any passenger.
        AddressType type = this.addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        presenter.setAddressType(type);
        ServiceType serviceType = (ServiceType) getArguments().getSerializable("CAR_TYPE");
        cityClosed = getArguments().getBoolean("IS_CITY_CLOSE", false);
        isOriginArea = getArguments().getBoolean("IS_ORIGIN_AREA", false);
        isDestArea = getArguments().getBoolean("IS_DEST_AREA", false);

        // init view
        if (type == AddressType.ORIGIN) {
            // The origin screen loads the destination side's passenger, and the destination screen
            // loads the origin side's. The results come back through showDestinationPassenger or
            // showOriginPassenger.
            mIvGoodsAddressFlag.setBackgroundResource(R.drawable.dra_address_origin_flag);
            presenter.updateDestinationPassenger();
        } else {
            mIvGoodsAddressFlag.setBackgroundResource(R.drawable.dra_address_dest_flag);
            presenter.updateOriginPassenger();
        }
        // The name is capped by ChineseLengthFilter with a limit of 10, and SpecialCharInputFilter
        // rejects special characters. Both fields then report edits to afterTextChanged.
        mEtGoodsName.setFilters(new InputFilter[]{new ChineseLengthFilter(10), new SpecialCharInputFilter()});
        mEtGoodsName.addTextChangedListener(this);
        mEtGoodsMobile.addTextChangedListener(this);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // A context-menu paste into the mobile field goes through pasteMobileFromClipboard, which
        // cleans the number before it lands in the field.
        mEtGoodsMobile.setOnTextContextPasteListener(this::pasteMobileFromClipboard);
        // The adapter created here is the one the list shows and the one the item listener is
        // attached to, so the listener is set before the list is given the adapter.
        historyAdapter = new GoodsHistoryAdapter(getActivity());
        setHistoryItemListener();
        mRvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvHistory.setAdapter(historyAdapter);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Presenter pause and resume follow the fragment lifecycle.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        // Re-checks the confirm button on each return, for example after a picker screen closes.
        refreshView();
    }

    @OnClick({R.id.ll_goods_address,
            R.id.tv_goods_area,
            R.id.tv_goods_address,
            R.id.rl_goods_address_book,
            R.id.tv_goods_address_confirm,
            R.id.tv_clear_history})
    public void onClick(View view) {
        // The current origin line from the presenter, used by the area and address branches.
        CarpoolLineVO origin = this.presenter.getOrigin();
        // Both stay 0, so the location-based starters below receive 0,0.
        Double lat = 0D, lng = 0D;

        switch (view.getId()) {
            // Area tap: an origin picks a line from a location, and a destination picks a line
            // tied to the current origin's uuid.
            case R.id.tv_goods_area:
                switch (addressType) {
                    case ORIGIN:
                        SelectLineActivity.startWithLocation(getContext(), AddressType.ORIGIN, lat, lng);
                        break;
                    case DESTINATION:
                        SelectLineActivity.startWithOrigin(getContext(), AddressType.DESTINATION, origin.getUuid());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_goods_address:
                CarpoolLineVO destination = this.presenter.getDestination();
                switch (addressType) {
                    // With cityClosed false and isOriginArea true, neither inner branch runs and
                    // control reaches the limited address picker at startWithLimit. With
                    // cityClosed true, isOriginArea true and no origin, the switch is left with
                    // nothing opened.
                    case ORIGIN: {
                        if (this.cityClosed) {
                            if (this.isOriginArea) {
                                if (origin == null) {
                                    break;
                                }
                            } else {
                                // City closed and not an area: opens the line picker at the 0,0
                                // location.
                                SelectLineActivity.startWithLocationAndType(getContext(), addressType, lat, lng, "START_TYPE_GOODS_ADDRESS");
                                break;
                            }
                        } else if (!this.isOriginArea) {
                            // City open and not an area: opens the line picker centred on the
                            // origin line's center.
                            SelectLineActivity.startWithLocationAndType(getContext(), addressType, origin.getCenterLat(), origin.getCenterLng(), "START_TYPE_GOODS_ADDRESS");
                            break;
                        }
                        // Reached only for an area origin, and opens the address picker limited to
                        // that line's name, city and uuid.
                        SelectAddressActivity.startWithLimit(getContext(), addressType, ServiceType.GOODS, origin.getName(), origin.getLimitCity(), origin.getUuid());
                        break;
                    }
                    // An area destination line opens the address picker limited to that line. A
                    // point line, or no destination line yet, opens the destination line picker
                    // tied to the origin uuid.
                    case DESTINATION: {
                        if (destination != null) {
                            if (this.isDestArea) {
                                SelectAddressActivity.startWithOrigin(getContext(), AddressType.DESTINATION, ServiceType.GOODS, destination.getName(), destination.getLimitCity(), destination.getUuid(), origin.getUuid());
                                break;
                            } else {
                                SelectLineActivity.startWithLimitDest(getContext(), AddressType.DESTINATION, origin.getUuid(), "START_TYPE_GOODS_ADDRESS");
                                break;
                            }
                        } else {
                            SelectLineActivity.startWithLimitDest(getContext(), this.addressType, origin.getUuid(), "START_TYPE_GOODS_ADDRESS");
                            break;
                        }
                    }
                    default:
                        break;
                }
                break;
            case R.id.tv_goods_address_confirm:
                // The checks run in order: empty trimmed mobile, then a mobile PhoneUtils rejects,
                // then an empty name. The first failure shows its message in the error tip. Only
                // when all pass is the pair saved to history and the host activity finished.
                String goodsName = mEtGoodsName.getText().toString();
                String phoneNum = mEtGoodsMobile.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (!PhoneUtils.isMobile(phoneNum)) {
                        mLlErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText(R.string.pass_phone_error);
                        break;
                    } else if (TextUtils.isEmpty(goodsName)) {
                        mLlErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText(R.string.security_edit_contact_name);
                        break;
                    } else {
                        presenter.saveToHistory(mEtGoodsName.getText().toString(), mEtGoodsMobile.getText().toString());
                        getActivity().finish();
                        break;
                    }
                } else {
                    mLlErrorTip.setVisibility(View.VISIBLE);
                    mTvErrorTip.setText("请输入手机号");
                    break;
                }
            case R.id.rl_goods_address_book:
                // openContactPicker is passed as the callback for the READ_CONTACTS request,
                // together with a message string.
                requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, this::openContactPicker,
                        getContext().getString(R.string.contract_permission_needed));
                break;
            case R.id.tv_clear_history:
                // Clearing waits for confirmation in a dialog; cancel only dismisses it.
                ConfirmDialog clearDialog = new ConfirmDialog(getContext());
                clearDialog.init();
                clearDialog.setContent("确定要清空历史记录吗？");
                clearDialog.setConfirmButton("确认", this::onClearHistoryConfirmed);
                clearDialog.setCancelButton("取消", ConfirmDialog::dismiss);
                clearDialog.show();
                break;
        }
    }

    /**
     * The picked entry goes to the presenter, and then the button state is re-checked, since the
     * fields may have changed.
     */
    private void onHistoryItemClicked(int position, View view, GoodsHistoryEntity item) {
        presenter.selectHistoryEntry(item);
        refreshView();
    }

    /**
     * Empties the visible list first, then has the presenter clear the stored history, then closes
     * the dialog.
     */
    private void onClearHistoryConfirmed(ConfirmDialog dialog) {
        historyAdapter.setAll(null);
        presenter.clearHistory();
        dialog.dismiss();
    }

    private void setHistoryItemListener() {
        historyAdapter.setOnItemClickListener(this::onHistoryItemClicked);
    }

    /**
     * Returns without touching the field when the clipboard is empty or its first item has no
     * text. Only the first item is used: dashes and spaces are removed, every +86 is dropped, then
     * a leading 86, then a leading 0086. Example: "+86 138-0013-8000" loses its dashes and space
     * to give "+8613800138000", then loses +86 to give "13800138000".
     */
    private void pasteMobileFromClipboard() {
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() == 0) {
            return;
        }
        CharSequence clip = primaryClip.getItemAt(0).getText();
        if (clip == null) {
            return;
        }
        mEtGoodsMobile.setText(clip.toString()
                .replaceAll("-", "")
                .replaceAll(" ", "")
                .replaceAll("\\+86", "")
                .replaceFirst("^86", "")
                .replaceFirst("^0086", ""));
    }

    private void openContactPicker() {
        ContactHelper.pickContact(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and it carries the picked contact; a null intent leaves
        // the fields unchanged.
        switch (requestCode) {
            case 1:
                // 从通信录获取联系人返回的数据
                if (data != null) {
                    try {
                        Uri contactData = data.getData();
                        // Index 0 holds the name and index 1 the number. Any exception during
                        // lookup or cleanup is printed, and any field already set stays set.
                        String[] nameAndNumber = ContactHelper.getContactInfo(getActivity(), contactData);
                        final String PREFIX86 = "^86";
                        final String PREFIX0086 = "^0086";

                        mEtGoodsName.setText(NameUtils.formatName(nameAndNumber[0]));
                        // Cleans the number the same way as a clipboard paste; afterwards the
                        // cursor moves to the end of the name.
                        mEtGoodsMobile.setText(nameAndNumber[1]
                                .replaceAll("-", "")
                                .replaceAll(" ", "")
                                .replaceAll("\\+86", "")
                                .replaceFirst(PREFIX86, "")
                                .replaceFirst(PREFIX0086, ""));
                        mEtGoodsName.setSelection(mEtGoodsName.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void showOriginLine(CarpoolLineVO carpoolLineVO) {
        // Type 1 marks an area line and any other value a point, and the result overwrites
        // isOriginArea for the next address tap. The area label stays hidden either way. An area
        // puts the name with a trailing dot into that label, and a point puts the name into the
        // address text.
        int showType = carpoolLineVO.getType();
        if (showType == 1) {
            // 范围
            isOriginArea = true;
            mTvGoodsArea.setVisibility(View.GONE);
            mTvGoodsArea.setText(String.format("%s·", carpoolLineVO.getName()));
        } else {
            // 点
            isOriginArea = false;
            mTvGoodsArea.setVisibility(View.GONE);
            mTvGoodsAddress.setText(carpoolLineVO.getName());
        }
    }

    @Override
    public void showDestinationLine(CarpoolLineVO carpoolLineVO) {
        // A null line resets the address to the destination placeholder, which refreshView treats
        // as having no address.
        if (carpoolLineVO == null) {
            mTvGoodsArea.setVisibility(View.GONE);
            mTvGoodsAddress.setText("寄到哪");
        } else {
            int showType = carpoolLineVO.getType();
            if (showType == 1) {
                // 范围
                isDestArea = true;
                mTvGoodsArea.setVisibility(View.GONE);
                mTvGoodsArea.setText(String.format("%s·", carpoolLineVO.getName()));
                // Clearing the address text for an area keeps the confirm button disabled until an
                // address title is shown.
                mTvGoodsAddress.setText("");
            } else {
                isDestArea = false;
                // 点
                mTvGoodsArea.setVisibility(View.GONE);
                mTvGoodsAddress.setText(carpoolLineVO.getName());
            }
        }
    }

    @Override
    public void showOriginAddress(AddressVO address) {
        // A missing address or an empty title falls back to the origin placeholder text.
        if (address == null || TextUtils.isEmpty(address.getTitle())) {
            mTvGoodsAddress.setText("从哪寄");
        } else {
            mTvGoodsAddress.setText(address.getTitle());
        }
    }

    @Override
    public void showDestinationAddress(AddressVO address) {
        // This placeholder is the exact string refreshView rejects.
        if (address == null || TextUtils.isEmpty(address.getTitle())) {
            mTvGoodsAddress.setText("寄到哪");
        } else {
            mTvGoodsAddress.setText(address.getTitle());
        }
    }

    @Override
    public void showDestinationPassenger(PassengerVO passenger) {
        // Only non-empty values overwrite the fields, so existing input survives blank data;
        // passenger itself must not be null.
        if (!TextUtils.isEmpty(passenger.getName())) {
            mEtGoodsName.setText(passenger.getName());
            mEtGoodsName.setSelection(mEtGoodsName.getText().length());
        }
        if (!TextUtils.isEmpty(passenger.getMobile())) {
            mEtGoodsMobile.setText(passenger.getMobile());
        }
    }

    @Override
    public void showOriginPassenger(PassengerVO passenger) {
        // Uses the same filling rule as showDestinationPassenger.
        if (!TextUtils.isEmpty(passenger.getName())) {
            mEtGoodsName.setText(passenger.getName());
            mEtGoodsName.setSelection(mEtGoodsName.getText().length());
        }
        if (!TextUtils.isEmpty(passenger.getMobile())) {
            mEtGoodsMobile.setText(passenger.getMobile());
        }
    }

    @Override
    public void showHistory(List<GoodsHistoryEntity> histories) {
        // Replaces the whole list with the presenter's entries.
        historyAdapter.setAll(histories);
    }

    @Override
    public void refreshView() {
        // Enabled only when the address text is non-empty and not the destination placeholder, and
        // both the trimmed name and the trimmed mobile are non-empty. Example: a name "A" with a
        // mobile of " " trims to an empty mobile, so the button stays disabled.
        boolean buttonEnabled = false;
        if (!TextUtils.isEmpty(mTvGoodsAddress.getText().toString())
                && !mTvGoodsAddress.getText().toString().equals("寄到哪")
                && !TextUtils.isEmpty(mEtGoodsName.getText().toString().trim())
                && !TextUtils.isEmpty(mEtGoodsMobile.getText().toString().trim())) {
            buttonEnabled = true;
        }
        mTvGoodsAddressConfirm.setEnabled(buttonEnabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to the name or mobile hides a shown error tip and re-checks the button.
        mLlErrorTip.setVisibility(View.GONE);
        refreshView();
    }

    /**
     * Not used; only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
