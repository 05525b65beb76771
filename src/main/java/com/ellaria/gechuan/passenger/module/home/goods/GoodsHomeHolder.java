/*
 * Drives the goods-sending home panel. The host fragment and the presenter push origin and
 * destination lines, the origin address, and sender and receiver details into the setters, which
 * update labels and three flags. Taps on the panel read those flags and the stored origin line to
 * decide which address screen to open or which message to show. The origin line, origin address
 * and city-not-opened flag are shared by setCityNotOpened, setOriginLine, setOriginAddress and
 * onClick. The views are bound in the constructor, so every setter may touch them once the holder
 * exists.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;

public class GoodsHomeHolder {

    private final GoodsFragment host;
    private final GoodsOrderPresenter presenter;
    private final View rootView;
    /**
     * Follows the origin line's type (true only for type 1); it is passed to the origin address
     * screen and, while true, blocks the destination tap until originAddress is set.
     */
    private boolean originNeedsInput = false;
    /**
     * Set from the destination line's type the same way and passed unchanged to the destination
     * address screen.
     */
    private boolean destNeedsInput = false;
    /**
     * While true, an origin tap opens the centred picker at coordinates 0,0; a non-null origin
     * line clears it.
     */
    private boolean cityNotOpened = false;
    private AddressVO originAddress;
    private CarpoolLineVO originLine;

    @BindView(R.id.iv_home_locate)
    ImageView mIvHomeLocate;
    @BindView(R.id.ll_goods_home_address)
    LinearLayout mLlGoodsHomeAddress;
    @BindView(R.id.ll_goods_origin)
    LinearLayout mLlGoodsOrigin;
    @BindView(R.id.tv_goods_origin_address)
    TextView mTvGoodsOriginAddress;
    @BindView(R.id.tv_goods_origin_name)
    TextView mTvGoodsOriginName;
    @BindView(R.id.ll_goods_dest)
    LinearLayout mLlGoodsDest;
    @BindView(R.id.tv_goods_dest_address)
    TextView mTvGoodsDestAddress;
    @BindView(R.id.tv_goods_dest_name)
    TextView mTvGoodsDestName;

    public GoodsHomeHolder(View rootView, GoodsOrderPresenter presenter, GoodsFragment host) {
        this.host = host;
        this.presenter = presenter;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Turning the flag on also drops originLine, so destination taps are refused until
     * setOriginLine supplies a new line. Turning it off changes neither the label nor the line.
     */
    public void setCityNotOpened(boolean cityNotOpened) {
        this.cityNotOpened = cityNotOpened;
        if (cityNotOpened) {
            this.originLine = null;
            mTvGoodsOriginAddress.setText("请选择已开通城市");
        }
    }

    /**
     * Null and any type other than 1 both clear the flag. The line itself is not kept here.
     */
    public void setDestLine(CarpoolLineVO destLine) {
        if (destLine == null) {
            destNeedsInput = false;
            return;
        }
        if (destLine.getType() == 1) {
            destNeedsInput = true;
        } else {
            destNeedsInput = false;
        }
    }

    /**
     * A null address is still stored, which blocks the destination tap again for a type 1 origin
     * line, but the label keeps its last text.
     */
    public void setOriginAddress(AddressVO addressVO) {
        this.originAddress = addressVO;
        if (addressVO != null) {
            mTvGoodsOriginAddress.setText(addressVO.getTitle());
        }

    }

    /**
     * A null line clears the input flag and shows a hint, but it keeps the previous originLine and
     * cityNotOpened. A non-null line replaces originLine and clears cityNotOpened. For type 1 it
     * shows a hint instead of the line name, so the label waits for setOriginAddress.
     */
    public void setOriginLine(CarpoolLineVO line) {
        if (line == null) {
            originNeedsInput = false;
            mTvGoodsOriginAddress.setHint("从哪寄？");
        } else {
            cityNotOpened = false;
            this.originLine = line;
            if (line.getType() == 1) {
                originNeedsInput = true;
                mTvGoodsOriginAddress.setHint("请填写寄件地址");
            } else {
                originNeedsInput = false;
                mTvGoodsOriginAddress.setText(line.getName());
            }

            mTvGoodsDestAddress.setHint("寄到哪？");
        }

    }

    /**
     * The receiver row is shown only when both name and mobile are non-empty; otherwise it is
     * hidden rather than showing a prompt. Name and mobile are joined with no separator.
     */
    public void setDestPassenger(PassengerVO passengerVO) {
        if (passengerVO == null || TextUtils.isEmpty(passengerVO.getName()) || TextUtils.isEmpty(passengerVO.getMobile())) {
            mTvGoodsDestName.setVisibility(View.GONE);
        } else {
            mTvGoodsDestName.setText(String.format("%s%s",
                    passengerVO.getName(),
                    passengerVO.getMobile()));
            mTvGoodsDestName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null name still shows the mobile after a fixed prefix, while an empty-string name is
     * printed as it is. A null passenger shows a prompt.
     */
    public void setOriginPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            if (passengerVO.getName() != null) {
                mTvGoodsOriginName.setText(String.format("%s%s", passengerVO.getName(), passengerVO.getMobile()));
            } else {
                mTvGoodsOriginName.setText(String.format("%s%s", "寄件人", passengerVO.getMobile()));
            }

        } else {
            mTvGoodsOriginName.setText("请填写寄件人信息");
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_home_locate, R.id.ll_goods_origin, R.id.ll_goods_dest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.startLocationUpdates();
                break;
            case R.id.ll_goods_origin:
                // cityNotOpened is tested first, because setCityNotOpened has already cleared
                // originLine and the else-if would otherwise show the message instead of the
                // picker.
                if (cityNotOpened) {
                    GoodsAddressActivity.startWithCenter(host.getContext(),
                            AddressType.ORIGIN,
                            0,
                            0,cityNotOpened);
                } else if (originLine != null) {
                    GoodsAddressActivity.startForOrigin(host.getContext(),
                            AddressType.ORIGIN,
                            ServiceType.GOODS,
                            originNeedsInput,cityNotOpened);
                } else {
                    host.showMessage("暂未开通起点");
                }
                break;
            case R.id.ll_goods_dest:
                // the destination needs an origin line, plus an address when that line asks for input
                if (originLine == null || (originNeedsInput && originAddress == null)) {
                    host.showMessage("请先选择起点");
                    return;
                }
                GoodsAddressActivity.startForDestination(host.getContext(),
                        AddressType.DESTINATION,
                        ServiceType.GOODS,
                        destNeedsInput);
                break;
            default:
                break;
        }
    }

}
