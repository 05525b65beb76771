/*
 * Fills a driver summary panel from a DriverVO and opens the driver detail screen when the panel
 * is tapped. The constructor binds the views through ButterKnife. setDriver writes the photo,
 * name, score, order count and car line and remembers the driver's uuid, while setOrderState
 * records the order state. onClick reads both stored values, so the panel navigates only after
 * setDriver has supplied a uuid and while the state is neither 600 nor 610.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.driverdetail.DriverDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.utils.ImageLoader;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 司机信息
 */
public class DriverInfoHolder {

    @BindView(R.id.iv_ongoing_driver_img)
    ImageView mIvOngoingDriverImg;
    @BindView(R.id.tv_driver_info_name)
    TextView mTvDriverInfoName;
    @BindView(R.id.tv_driver_info_score)
    TextView mTvDriverInfoScore;
    @BindView(R.id.tv_driver_info_order_count)
    TextView mTvDriverInfoOrderCount;
    @BindView(R.id.tv_driver_info_car_info)
    TextView mTvDriverInfoCarInfo;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;

    private View itemView;
    private int orderState;
    /**
     * Set by setDriver and read by onClick; it stays null until a non-null driver arrives.
     */
    private String driverUuid;

    public DriverInfoHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        initViews();
    }

    private void initViews() {
    }

    /**
     * A null driver leaves every view and the stored uuid unchanged.
     */
    public void setDriver(DriverVO driver) {
        if (driver != null) {
            driverUuid = driver.getUuid();
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.with(itemView.getContext());
            imageLoader.load(driver.getFace());
            imageLoader.transform(new CropCircleTransformation());
            imageLoader.placeholder(R.drawable.driver_pic);
            // The photo is cropped to a circle, and driver_pic is shown until the image arrives.
            imageLoader.into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(driver.getName());
            mTvDriverInfoScore.setText(driver.getScoreStr());
            mTvDriverInfoOrderCount.setText(itemView.getContext().getString(R.string.order_count, driver.getOrderCount()));
            // The car line depends on type: 1 gives the plate plus the short name, 6 gives the
            // plate alone, and any other type gives the plate, brand colour and model name
            // separated by spaces.
            if(driver.getType() == 1) {
                mTvDriverInfoCarInfo.setText(driver.getPlateNum() + " " + driver.getShortName());
            }else if(driver.getType()==6){
                mTvDriverInfoCarInfo.setText(driver.getPlateNum());
            }
            else {
                mTvDriverInfoCarInfo.setText(driver.getPlateNum() + " " + driver.getCarBrandColor() + " " + driver.getCarModelName());
            }
        }
    }

    /**
     * A null state keeps the previous value, which starts at 0.
     */
    public void setOrderState(Integer state) {
        if (state != null) {
            this.orderState = state;
        }
    }

    @OnClick({R.id.ll_driver_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_driver_detail:
                if(600 == orderState || 610 == orderState) {
                    return;
                }
                if(TextUtils.isEmpty(driverUuid)) {
                    return;
                }
                DriverDetailActivity.start(itemView.getContext(), driverUuid);
                break;
        }
    }
}
