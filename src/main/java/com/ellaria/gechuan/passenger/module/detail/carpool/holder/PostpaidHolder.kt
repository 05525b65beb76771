/*
 * Drives the carpool order panel that is shown while payment is pending. The fragment calls
 * bindOrder first, which stores the order that applyCoupon, the click handler and showPayDialog
 * later read with non-null assertions, and bindDriver fills the driver section. applyCoupon works
 * out the amount due from the order total and one of three sources: a chosen coupon, the order's
 * own coupon, or none. It keeps couponUuid in step for the cost-detail and coupon-selection
 * screens. Payment runs through a CouponSelectDialog built from a copy of the order, and a dialog
 * that is still showing is dismissed before the next one is created.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.fastjson.JSON
import com.ellaria.gechuan.passenger.R
import com.ellaria.gechuan.passenger.constant.OrderStatus
import com.ellaria.gechuan.passenger.constant.ServiceType
import com.ellaria.gechuan.passenger.module.costdetail.CostDetailActivity
import com.ellaria.gechuan.passenger.module.detail.DriverInfoHolder
import com.ellaria.gechuan.passenger.module.detail.carpool.CarpoolDetailFragment
import com.ellaria.gechuan.passenger.module.detail.carpool.CarpoolDetailPresenter
import com.ellaria.gechuan.passenger.module.selectcoupon.SelectCouponActivity
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO
import com.ellaria.gechuan.passenger.module.vo.CouponVO
import com.ellaria.gechuan.passenger.module.vo.DriverVO
import com.ellaria.gechuan.passenger.module.vo.OrderVO
import com.ellaria.gechuan.passenger.view.dialog.ConfirmDialog
import com.ellaria.gechuan.passenger.view.dialog.CouponSelectDialog
import com.ellaria.gechuan.utils.SpanBuilder
import java.util.Locale

class PostpaidHolder(private val rootView: View, private val presenter: CarpoolDetailPresenter, private val fragment: CarpoolDetailFragment) {
    @BindView(R.id.tv_paying_coupon)
    lateinit var mTvPayingCoupon: TextView
    @BindView(R.id.tv_paying_money)
    lateinit var mTvPayingMoney: TextView
    @BindView(R.id.tv_paying_police)
    lateinit var mTvPayingPolice: TextView
    private var carpoolOrder: CarpoolOrderVO? = null
    private var selectedCoupon: CouponVO? = null
    /**
     * The value "-1" means the user chose no coupon, and null or empty means none has been picked.
     * It is sent to coupon selection as it stands, while the cost-detail screen gets null in place
     * of "-1".
     */
    private var couponUuid: String? = null
    private var payingDialog: CouponSelectDialog? = null

    init {
        ButterKnife.bind(this, rootView)
    }

    /**
     * Needs an ll_detail_driver_info view inside rootView, or construction fails.
     */
    private val driverInfoHolder: DriverInfoHolder = DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info))

    /**
     * Styles the prefix and suffix at size 13 and the amount at 25. The assertion on
     * fragment.context throws if the fragment is detached.
     */
    private fun showPayingMoney(money: String) {
        val context = fragment.context!!
        val builder = SpanBuilder.of(context.getString(R.string.pay_money_prefix))
        builder.setSize(13, context)
        builder.append(money)
        builder.setSize(25, context)
        builder.append(context.getString(R.string.pay_money_suffix))
        builder.setSize(13, context)
        builder.into(mTvPayingMoney)
    }

    /**
     * Requires bindOrder to have run first. For example, a total of 30.0 with an 8.0 coupon gives
     * 22.0 and the label shows coupon.moneyStr. A 35.0 coupon gives -5.0, so the label shows the
     * total string and the amount due is "0.0".
     */
    fun applyCoupon(coupon: CouponVO?) {
        selectedCoupon = coupon
        // Only a non-null coupon also opens the pay dialog.
        if (coupon != null) {
            val fare: String
            if (coupon.type == -1) {
                // "-1" marks that no coupon is used
                couponUuid = "-1"
                val donotUseCoupons = fragment.getString(R.string.do_not_use_coupons)
                showCouponInfo(donotUseCoupons)
                fare = carpoolOrder!!.totalFareStr
            } else {
                couponUuid = coupon.uuid
                val totalFare = carpoolOrder!!.totalFare
                val couponCost = coupon.money
                val payingFare = totalFare!! - couponCost!!
                // When the coupon covers the whole fare, the label shows the total instead of the
                // coupon amount.
                val moneyStr = if (payingFare > 0) coupon.moneyStr else carpoolOrder!!.totalFareStr
                showCouponInfo(moneyStr)
                fare = String.format(Locale.CHINA, "%.01f", if (payingFare > 0) payingFare else 0.0)
            }
            showPayingMoney(fare)
            showPayDialog()
        } else {
            // A null coupon falls back to the order's own coupon. In that case the coupon label
            // keeps what bindOrder showed.
            val fare: String
            if (!TextUtils.isEmpty(carpoolOrder!!.couponUuid)) {
                couponUuid = carpoolOrder!!.couponUuid
                val totalFare = carpoolOrder!!.totalFare
                val couponCost = carpoolOrder!!.couponFare
                val payingFare = totalFare!! - couponCost
                // The format "%.01f" gives one decimal place, and any negative result is clamped
                // to 0.0.
                fare = String.format(Locale.CHINA, "%.01f", if (payingFare > 0) payingFare else 0.0)
            } else {
                val noCoupon = fragment.getString(R.string.is_to_use_coupons)
                showCouponInfo(noCoupon)
                fare = carpoolOrder!!.totalFareStr
            }
            showPayingMoney(fare)
        }
    }

    fun showCouponInfo(info: String) {
        mTvPayingCoupon.text = info
    }

    fun bindDriver(driverVO: DriverVO) {
        driverInfoHolder.setDriver(driverVO)
    }

    /**
     * Shows couponFare through Double.toString, for example "5.0". A total of 20.0 with a
     * couponFare of 25.0 gives an amount due of "0.0".
     */
    fun bindOrder(vo: CarpoolOrderVO) {
        carpoolOrder = vo
        couponUuid = vo.couponUuid
        var fare: String
        // A null or empty coupon id means the full fare string is shown unchanged.
        if (!TextUtils.isEmpty(couponUuid)) {
            showCouponInfo(vo.couponFare.toString())
            val totalFare = vo.totalFare
            val couponCost = vo.couponFare
            val payingFare = totalFare!! - couponCost
            fare = String.format(Locale.CHINA, "%.01f", if (payingFare > 0) payingFare else 0.0)
        } else {
            fare = vo.totalFareStr
        }
        showPayingMoney(fare)
    }

    fun updateVisibility(viewType: OrderStatus) {
        // The panel is visible only for POSTPAID and is removed from layout for every other
        // status.
        rootView.visibility = if (viewType == OrderStatus.POSTPAID) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.iv_driver_info_call, R.id.tv_paying_money, R.id.tv_paying_need_help, R.id.tv_paying_view_details, R.id.tv_paying_coupon, R.id.tv_paying_police, R.id.tv_coupon_deduction, R.id.tv_pay)
    fun onClick(view: View) {
        when (view.id) {
            // The first call under the privacy flag shows a confirm dialog and clears the flag
            // straight away, whether or not the user confirms. Later taps call directly.
            R.id.iv_driver_info_call -> if (presenter.isPrivacyNumberFirst) {
                val dialog = ConfirmDialog(fragment.context)
                dialog.init()
                dialog.setOnConfirmListener { presenter.callDriver() }
                dialog.show()
                presenter.disablePrivacyFirst()
            } else {
                presenter.callDriver()
            }
            R.id.tv_paying_money -> CostDetailActivity.startWithOrder(fragment.context, ServiceType.CARPOOL,
                    carpoolOrder!!.uuid, if (couponUuid != "-1") couponUuid else null)
            R.id.tv_paying_need_help -> presenter.openOrderDetail()
            R.id.tv_paying_view_details -> CostDetailActivity.startWithOrder(fragment.context, ServiceType.CARPOOL,
                    carpoolOrder!!.uuid, if (couponUuid != "-1") couponUuid else null)
            R.id.tv_paying_police -> fragment.showCallPoliceDialog()
            // The current couponUuid, including "-1", goes to selection so the screen can mark
            // what is already applied.
            R.id.tv_paying_coupon, R.id.tv_coupon_deduction -> SelectCouponActivity.start(fragment.context, ServiceType.CARPOOL,
                    carpoolOrder!!.totalFare, couponUuid, carpoolOrder!!.originCityUuid)
            R.id.tv_pay -> showPayDialog()
            else -> {
            }
        }
    }

    /**
     * Replaces any dialog that is still showing. The payment method picked in it is passed on to
     * fragment.payWithMethod.
     */
    fun showPayDialog() {
        if (payingDialog != null && payingDialog!!.isShowing) {
            payingDialog!!.dismiss()
        }
        val channels = presenter.payChannels
        // Serializes the carpool order and parses it as OrderVO, so fields with matching names
        // carry over. carType is then copied across explicitly.
        val orderVO = JSON.parseObject<OrderVO>(JSON.toJSONString(carpoolOrder), OrderVO::class.java)
        orderVO.carType = carpoolOrder!!.carType
        payingDialog = CouponSelectDialog(fragment.context, orderVO, selectedCoupon, channels) { fragment.payWithMethod(it) }
        payingDialog!!.show()
    }

}
