/*
 * Drives the goods-order detail panel. bindInitialData copies lines, addresses, sender and
 * receiver from the presenter into fields and labels, and the setters keep them current
 * afterwards. Taps open address screens, the pickup-time picker, the tag loading, the photo source
 * chooser or the agreement page, or start the upload. Goods details come back through
 * showInfoDialog, whose confirm callback applyGoodsInfo stores the chosen codes, passes them to
 * the presenter and requests a valuation when the presenter allows submitting. showPrice reveals
 * the price row, and after that the origin and destination taps do nothing. The confirm button is
 * enabled only while the agreement box is selected.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.GoodsEvaluationEntity;
import com.ellaria.gechuan.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.view.dialog.InfoInputDialog;
import com.ellaria.gechuan.passenger.view.dialog.TimePickerDialog;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.utils.DensityUtils;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;

import java.math.BigDecimal;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodsWriteMsgHolder {

    @BindView(R.id.iv_write_msg_locate)
    ImageView mIvLocation;
    @BindView(R.id.ll_goods_write_msg_origin)
    LinearLayout mLlGoodsOrigin;
    @BindView(R.id.ll_goods_write_msg_dest)
    LinearLayout mLlGoodsDest;
    @BindView(R.id.write_msg_line)
    View mViewMsgLine;
    @BindView(R.id.ll_select_time)
    LinearLayout mLlSelectTime;
    @BindView(R.id.tv_msg_time)
    TextView mTvMsgTime;
    @BindView(R.id.ll_goods_write_msg)
    LinearLayout mLlGoodsWriteMsg;
    @BindView(R.id.ll_goods_photo)
    LinearLayout mLlGoodsPhoto;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.ll_goods_other)
    LinearLayout mLlGoodsOther;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_goods_write_msg_origin_address)
    TextView mTvGoodsOriginAddress;
    @BindView(R.id.tv_goods_write_msg_origin_name)
    TextView mTvGoodsOriginName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_goods_write_msg_dest_address)
    TextView mTvGoodsDestAddress;
    @BindView(R.id.tv_goods_write_msg_dest_name)
    TextView mTvGoodsDestName;
    @BindView(R.id.tv_goods_confirm_call)
    TextView mTvConfirmCall;
    @BindView(R.id.iv_goods_agree)
    ImageView mIvPriceAgree;
    @BindView(R.id.tv_goods_agree)
    TextView mTvGoodsAgree;

    private final View rootView;
    private final GoodsFragment host;
    private final GoodsOrderPresenter presenter;

    /**
     * Zero stands for immediate pickup (see setPickupTime). It is also the start value handed to
     * the time picker.
     */
    private long pickupTime;
    /**
     * A new picker is built on every time tap; this keeps only the latest one.
     */
    private TimePickerDialog timeDialog;

    /**
     * The last remark confirmed in the info dialog, handed to the next dialog so it reopens with
     * that text.
     */
    private String goodsRemark;

    /**
     * Kept so that showInfoDialog can dismiss the previous dialog before it builds another.
     */
    private InfoInputDialog infoDialog;

    /**
     * Mirrors the agreement box's selected state after each toggle.
     */
    private boolean agreed = false;

    /**
     * While true, the origin tap opens the centred picker at 0,0; setOriginLine clears it when a
     * non-null line arrives.
     */
    private boolean originCityClosed;

    @BindView(R.id.tv_goods_msg)
    TextView mTvGoodsMsg;
    private AddressVO originAddress;
    private CarpoolLineVO originLine;

    public GoodsWriteMsgHolder(View rootView, GoodsOrderPresenter presenter, GoodsFragment host) {
        this.rootView = rootView;
        this.host = host;
        this.presenter = presenter;
        ButterKnife.bind(this, rootView);
    }

    /**
     * ImageFileUtils calls this back with the chosen source. Album asks for storage write
     * permission and camera asks for camera permission, each with a host method to run once
     * granted and a rationale string. Any other source requests nothing.
     */
    private void requestPhotoPermission(ImageFileUtils.PhotoSource source) {
        if (source == ImageFileUtils.PhotoSource.FROM_ALBUM) {
            host.requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    host::showDatePicker,
                    host.getString(R.string.album_permission_needed));
        } else if (source == ImageFileUtils.PhotoSource.TAKE_PHOTO) {
            host.requestPermission(new String[]{Manifest.permission.CAMERA},
                    host::showTimePicker,
                    host.getString(R.string.camera_permission_needed));
        }
    }

    /**
     * Reads getTitle on the origin and destination addresses and formats the receiver without null
     * checks, so the presenter must already hold all three. The sender may be missing or
     * incomplete, in which case a prompt is shown. Hiding the price row here re-enables the
     * address taps, and the goods summary is reset to its prompt.
     */
    public void bindInitialData() {
        mTvGoodsMsg.setTextColor(host.getContext()
                .getResources().getColor(R.color.text_aid_hint));
        this.originLine = presenter.getOriginLine();
        this.destLine = presenter.getDestLine();
        this.originAddress = presenter.getOriginAddress();
        this.destAddress = presenter.getDestAddress();
        this.originPassenger = presenter.getSender();
        this.destPassenger = presenter.getReceiver();
        mTvGoodsOriginAddress.setText(originAddress.getTitle());
        if (originPassenger == null
                || TextUtils.isEmpty(originPassenger.getName())
                || TextUtils.isEmpty(originPassenger.getMobile())) {
            mTvGoodsOriginName.setText("请填写寄件人信息");
        } else {
            mTvGoodsOriginName.setText(String.format("%s%s",
                    originPassenger.getName(),
                    originPassenger.getMobile()));
        }

        mTvGoodsDestAddress.setText(destAddress.getTitle());
        mTvGoodsDestName.setText(String.format("%s%s",
                destPassenger.getName(),
                destPassenger.getMobile()));

        mLlGoodsPrice.setVisibility(View.GONE);
        mTvGoodsMsg.setText("请选择物品信息");
        mTvGoodsMsg.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
    }

    /**
     * Confirm callback of InfoInputDialog. type, weight and volume are shown in the summary and
     * passed to setParcelInfo. The goods* values go to setParcelCodes and are kept so the next
     * dialog can preselect them. Example: with "A", "5kg", "S" and an empty remark, the summary
     * reads "A,5kg,S"; a remark "x" makes it "A,5kg,S,x".
     */
    private void applyGoodsInfo(Dialog dialog, String type, String weight, String volume, String goodsType, String goodsWeight, String goodsVolume, String remark) {
        dialog.dismiss();
        this.goodsType = goodsType;
        this.goodsWeight = goodsWeight;
        this.goodsVolume = goodsVolume;
        this.goodsRemark = remark;
        // Both sets reach the presenter before canSubmit is checked, so the check sees the new
        // parcel.
        presenter.setParcelCodes(goodsType, goodsWeight, goodsVolume, remark);
        presenter.setParcelInfo(type, weight, volume);
        SpanBuilder builder = SpanBuilder.create(String.format("%s,%s,%s%s",
                type,
                weight,
                volume,
                TextUtils.isEmpty(remark) ? "" : ("," + remark)));
        builder.textColor(host.getContext().getResources().getColor(R.color.text_primary));
        builder.into(mTvGoodsMsg);
        if (presenter.canSubmit()) {
            // The valuation request carries only the volume code.
            presenter.loadValuation(goodsVolume);
        }
    }

    /**
     * A null or empty path switches back to the text placeholder. Any other path is loaded with
     * the default avatar as placeholder and cropped to a circle.
     */
    public void loadPhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            mIvPhoto.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.VISIBLE);
        } else {
            ImageLoader loader = ImageLoader.getInstance();
            loader.with(host.getContext());
            loader.load(path);
            loader.placeholder(R.drawable.avatar_default);
            loader.transform(new CropCircleTransformation());
            loader.into(mIvPhoto);
            mIvPhoto.setVisibility(View.VISIBLE);
            mTvPhoto.setVisibility(View.GONE);
        }
    }

    public void setPickupTime(long milli) {
        pickupTime = milli;
        // 0 shows the immediate-pickup text; any other value is formatted as a time.
        if (milli == 0L) {
            mTvMsgTime.setText("立即取件");
        } else {
            mTvMsgTime.setText(TimeFormatter.format(milli));
        }
    }

    public void setOriginCityClosed(boolean cityClosed) {
        this.originCityClosed = cityClosed;
    }

    private CarpoolLineVO destLine;
    private AddressVO destAddress;

    /**
     * A null address is still stored, but the label keeps its last text.
     */
    public void setDestAddress(AddressVO address) {
        destAddress = address;
        if (address != null) {
            mTvGoodsDestAddress.setText(address.getTitle());
        }
    }

    /**
     * A null line shows a prompt but keeps the previous destLine. For type 1 the label is left
     * unchanged, so a title from setDestAddress stays.
     */
    public void setDestLine(CarpoolLineVO destLine) {
        if (destLine == null) {
            mTvGoodsDestAddress.setText("寄到哪？");
        } else {
            this.destLine = destLine;

            if (destLine.getType() != 1) {
                mTvGoodsDestAddress.setText(destLine.getName());
            }
        }
    }

    public void setOriginAddress(AddressVO addressVO) {
        this.originAddress = addressVO;
        if (addressVO != null) {
            mTvGoodsOriginAddress.setText(addressVO.getTitle());
        }
    }

    /**
     * This mirrors setDestLine for the origin side, and also clears originCityClosed whenever a
     * line arrives.
     */
    public void setOriginLine(CarpoolLineVO line) {
        if (line == null) {
            mTvGoodsOriginAddress.setText("从哪寄？");
        } else {
            originCityClosed = false;
            this.originLine = line;
            if (line.getType() != 1) {
                mTvGoodsOriginAddress.setText(line.getName());
            }
        }
    }

    private PassengerVO originPassenger;
    private PassengerVO destPassenger;

    /**
     * A null name shows the mobile after a fixed prefix, and a null receiver shows a prompt
     * instead of hiding the row.
     */
    public void setDestPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            if (passengerVO.getName() != null) {
                mTvGoodsDestName.setText(String.format("%s%s", passengerVO.getName(), passengerVO.getMobile()));
            } else {
                mTvGoodsDestName.setText(String.format("%s%s", "收件人", passengerVO.getMobile()));
            }

        } else {
            mTvGoodsDestName.setText("请输入收件人");
        }
    }

    public void setOriginPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            if (passengerVO.getName() != null) {
                mTvGoodsOriginName.setText(String.format("%s%s", passengerVO.getName(), passengerVO.getMobile()));
            } else {
                mTvGoodsOriginName.setText(String.format("%s%s", "寄件人", passengerVO.getMobile()));
            }

        } else {
            mTvGoodsOriginName.setText("请输入寄件人");
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private String goodsType;
    private String goodsWeight;
    private String goodsVolume;

    @OnClick({R.id.iv_write_msg_locate, R.id.ll_goods_write_msg_origin, R.id.ll_goods_write_msg_dest, R.id.ll_select_time, R.id.ll_goods_write_msg, R.id.ll_goods_photo, R.id.tv_goods_confirm_call, R.id.iv_goods_agree, R.id.tv_goods_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_write_msg_locate:
                presenter.checkWaitingState();
                break;
            case R.id.ll_goods_write_msg_origin:
                // addresses are locked once a price is shown
                if (mLlGoodsPrice.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (originCityClosed) {
                    GoodsAddressActivity.startWithCenter(host.getContext(),
                            AddressType.ORIGIN,
                            0,
                            0, originCityClosed);
                } else {
                    // originLine is dereferenced here, so this branch needs a line set by
                    // bindInitialData or setOriginLine. Type 1 asks the screen for typed input.
                    GoodsAddressActivity.startForOrigin(host.getContext(),
                            AddressType.ORIGIN,
                            ServiceType.GOODS,
                            originLine.getType() == 1, originCityClosed);
                }
                break;
            case R.id.ll_goods_write_msg_dest:
                if (mLlGoodsPrice.getVisibility() == View.VISIBLE) {
                    break;
                }
                // destLine must already be non-null; type 1 asks the destination screen for typed
                // input.
                GoodsAddressActivity.startForDestination(host.getContext(),
                        AddressType.DESTINATION,
                        ServiceType.GOODS,
                        destLine.getType() == 1);
                break;
            case R.id.ll_select_time:
                // The picker starts at the current pickupTime and reports the choice to the
                // presenter, not to setPickupTime.
                timeDialog = new TimePickerDialog(host.getContext(), "选择取件时间", pickupTime, presenter::setDepartTime);
                timeDialog.showDialog();
                break;
            case R.id.ll_goods_write_msg:
                presenter.loadTags();
                break;
            case R.id.ll_goods_photo:
                ImageFileUtils fileUtils = new ImageFileUtils(host.getActivity(), this::requestPhotoPermission);
                fileUtils.show();
                break;
            case R.id.tv_goods_confirm_call:
                // This button is enabled only while the agreement box is selected, so the upload
                // starts only after agreement.
                presenter.uploadPhoto();
                break;
            case R.id.iv_goods_agree:
                // Toggles the box and enables or disables the confirm button to match.
                mIvPriceAgree.setSelected(!mIvPriceAgree.isSelected());
                agreed = mIvPriceAgree.isSelected();
                if (agreed) {
                    mTvConfirmCall.setEnabled(true);
                } else {
                    mTvConfirmCall.setEnabled(false);
                }
                break;
            case R.id.tv_goods_agree:
                // The page address is the API base URL followed by whatever the presenter resolves
                // for the "goodsAgreement" tag.
                String goodsAgreementUrl = ApiUrls.getBaseUrl() + presenter.resolveTag("goodsAgreement");
                H5Activity.start(host.getContext(), AgreementType.GOODS_AGREEMENT, goodsAgreementUrl);
                break;

        }
    }

    /**
     * The doubles pass through Double.toString before BigDecimal, so 12.3 prints "12.3" rather
     * than its long binary expansion; 12.0 prints "12.0". Making the price row visible is what
     * locks the address taps in onClick.
     */
    public void showPrice(GoodsEvaluationEntity entity) {
        BigDecimal actPaid = new BigDecimal(
                Double.toString(entity.getActPaid())
        );
        BigDecimal couponAmount = new BigDecimal(
                Double.toString(entity.getCouponMoney())
        );

        mLlGoodsPrice.setVisibility(View.VISIBLE);
        // Three pieces, the fixed label, the amount and the unit, are each followed by a size call
        // of 13, 24 and 13 dp.
        SpanBuilder builder = SpanBuilder.create("一口价");
        builder.textColor(host.getContext().getResources().getColor(R.color.text_primary));
        builder.size(DensityUtils.dp(host.getContext(), 13.0F), false);
        builder.append(actPaid.toString());
        builder.size(DensityUtils.dp(host.getContext(), 24.0F), false);
        builder.append("元");
        builder.size(DensityUtils.dp(host.getContext(), 13.0F), false);
        builder.into(mTvGoodsPrice);

        // The deducted amount is shown only when the coupon is positive; zero or a negative value
        // shows the no-coupon text.
        if (entity.getCouponMoney() > 0) {
            SpanBuilder coupon = SpanBuilder.create("优惠券已抵扣");
            coupon.textColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
            coupon.size(DensityUtils.dp(host.getContext(), 12.0F), false);
            coupon.append(couponAmount.toString());
            coupon.textColor(host.getContext().getResources().getColor(R.color.aid_minor));
            coupon.size(DensityUtils.dp(host.getContext(), 12.0F), false);
            coupon.append("元");
            coupon.textColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
            coupon.into(mTvCouponPrice);
        } else {
            SpanBuilder coupon = SpanBuilder.create("无可用优惠券");
            coupon.textColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
            coupon.size(DensityUtils.dp(host.getContext(), 12.0F), false);
            coupon.into(mTvCouponPrice);
        }

    }

    /**
     * Any earlier dialog is dismissed first, so only one is open at a time. The new dialog is
     * seeded with the presenter's tag lists, the last remark and the last chosen codes, which are
     * null before the first confirm.
     */
    public void showInfoDialog() {
        if (infoDialog != null) {
            infoDialog.dismissDialog();
        }
        InfoInputDialog dialog = new InfoInputDialog(host.getContext(),
                presenter.getParcelTypeTags(),
                presenter.getParcelWeightTags(),
                presenter.getParcelVolumeTags(),
                goodsRemark);
        infoDialog = dialog;
        dialog.initView();
        dialog.setOnConfirmListener(this::applyGoodsInfo);
        dialog.setSelectedTags(goodsType, goodsWeight, goodsVolume);
        dialog.showDialog();
    }
}
