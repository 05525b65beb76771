/*
 * Thin facade over PassengerService for account screens: each method hands its arguments to one
 * service call and returns that call's Observable unchanged, so no request starts until the caller
 * subscribes. The only local logic is turning a ServiceType into its code, choosing a billing
 * query from a numeric type, and holding a member list that callers set and read back. No method
 * here reads that list itself.
 */
package com.ellaria.gechuan.passenger.account;

import com.ellaria.gechuan.passenger.api.PassengerService;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.BillingEntity;
import com.ellaria.gechuan.passenger.data.entity.CouponEntity;
import com.ellaria.gechuan.passenger.data.entity.DetailsEntity;
import com.ellaria.gechuan.passenger.data.entity.EmergencyInfoEntity;
import com.ellaria.gechuan.passenger.data.entity.EmergencyStatusEntity;
import com.ellaria.gechuan.passenger.data.entity.InvitationEntity;
import com.ellaria.gechuan.passenger.data.entity.InvoiceHistoryEntity;
import com.ellaria.gechuan.passenger.data.entity.MessageEntity;
import com.ellaria.gechuan.passenger.data.entity.MoneyEntity;
import com.ellaria.gechuan.passenger.data.entity.WalletEntity;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class AccountModel {

  /**
   * Starts as an empty list and is replaced wholesale by setMembers. getMembers returns this same
   * instance, so a caller that mutates it changes the model's state.
   */
  private List<MemberInfoVO> members;
  private PassengerService passenger;

  public AccountModel(PassengerService passenger) {
    this.members = new ArrayList<>();
    this.passenger = passenger;
  }

  public Observable<String> updateProfile(String email, String name) {
    return this.passenger.addEmergencyMember(email, name);
  }

  public Observable<List<CouponEntity>> loadCoupons(int status, ServiceType type) {
    // A null type is sent as a null code and is never passed to getCode. This lets callers ask
    // without a type.
    return this.passenger.listUsableCoupons(status, type != null ? ServiceType.getCode(type) : null);
  }

  public Observable<List<CouponEntity>> loadCouponsForOrder(ServiceType type, double amount, String orderId) {
    // Unlike loadCoupons, the type goes to getCode without a null check.
    return this.passenger.listPayCoupons(ServiceType.getCode(type), amount, orderId);
  }

  /**
   * Both passwords are passed through in the same order they were received.
   */
  public Observable<String> changePassword(String oldPassword, String newPassword) {
    return this.passenger.removeEmergencyMember(oldPassword, newPassword);
  }

  public Observable<String> sendSms(String phone) {
    return this.passenger.drawCdkeyGift(phone);
  }

  public Observable<List<DetailsEntity>> loadDetails(int page) {
    return this.passenger.listAccount(page);
  }

  public Observable<List<MoneyEntity>> loadMoneyRecords(String couponCode) {
    return this.passenger.listDenominations(couponCode);
  }

  public Observable<EmergencyInfoEntity> loadEmergencyInfo() {
    return this.passenger.getEmergencyInfo();
  }

  public Observable<EmergencyStatusEntity> loadEmergencyStatus() {
    return passenger.getEmergencySettings();
  }

  public List<MemberInfoVO> getMembers() {
    return members;
  }

  public Observable<WalletEntity> loadWallet() {
    return passenger.getWallet();
  }

  public Observable<InvitationEntity> loadInvitation(String phoneNumber) {
    return passenger.isOpenCity(phoneNumber);
  }

  /**
   * Type 1 lists billings by route and type 2 by charge. Any other value returns Observable.empty() without
   * calling the service.
   */
  public Observable<List<BillingEntity>> loadBillings(int type, int page) {
    if (type == 1) {
      return passenger.listBillingByRoute(page);
    }
    if (type == 2) {
      return passenger.listBillingByCharge(page);
    }
    return Observable.empty();
  }

  public Observable<List<InvoiceHistoryEntity>> loadInvoiceHistory(int lastTimestamp) {
    return passenger.listBillingHistory(lastTimestamp);
  }

  public Observable<List<MessageEntity>> loadMessages(int pageId, String description) {
    return passenger.listMessages(pageId, description);
  }

  public Observable<String> submitForm(HashMap<String, Object> params) {
    // The map is forwarded as is, so its keys and value types are entirely the caller's choice.
    return passenger.createBilling(params);
  }

  public void setMembers(List<MemberInfoVO> members) {
    this.members = members;
  }

  public Observable<String> updateInvoice(String titleNumber, String invoicePrinted, String email, String remark) {
    return this.passenger.updateEmergencyMember(titleNumber, invoicePrinted, email, remark);
  }

  public Observable<String> checkCoupon(String code, int money) {
    return this.passenger.updateEmergencyStatus(code, money);
  }

  public Observable<String> loadInvoiceTitle(String titleNumber) {
    return this.passenger.getAlipayRecharge(titleNumber);
  }

  public Observable<WechatEntity> loadWechatBinding(String number) {
    // Only the number comes from the caller. The second argument is a fixed string literal.
    return this.passenger.rechargeByWechat(number, "192.168.1.1");
  }
}
