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

import m.c;

/**
 * Thin wrapper over PassengerService. Every method except getMembers and setMembers returns the
 * service result unchanged, so errors and threading come from the service.
 */
public class AccountModel {

  /**
   * Starts as an empty list. setMembers replaces it with whatever list the caller gives, which may
   * be null.
   */
  private List<MemberInfoVO> members;
  private PassengerService passenger;

  public AccountModel(PassengerService passenger) {
    this.members = new ArrayList<>();
    this.passenger = passenger;
  }

  public c<String> updateProfile(String email, String name) {
    return this.passenger.addEmergencyMember(email, name);
  }

  public c<List<CouponEntity>> loadCoupons(int status, ServiceType type) {
    // A null type is sent as a null code and is never passed to ServiceType.getCode.
    return this.passenger.listUsableCoupons(status, type != null ? ServiceType.getCode(type) : null);
  }

  public c<List<CouponEntity>> loadCouponsForOrder(ServiceType type, double amount, String orderId) {
    // Unlike loadCoupons, type is always passed to ServiceType.getCode, with no null check here.
    return this.passenger.listPayCoupons(ServiceType.getCode(type), amount, orderId);
  }

  public c<String> changePassword(String oldPassword, String newPassword) {
    return this.passenger.removeEmergencyMember(oldPassword, newPassword);
  }

  public c<String> sendSms(String phone) {
    return this.passenger.drawCdkeyGift(phone);
  }

  public c<List<DetailsEntity>> loadDetails(int page) {
    return this.passenger.listAccount(page);
  }

  public c<List<MoneyEntity>> loadMoneyRecords(String couponCode) {
    return this.passenger.listDenominations(couponCode);
  }

  public c<EmergencyInfoEntity> loadEmergencyInfo() {
    return this.passenger.getEmergencyInfo();
  }

  public c<EmergencyStatusEntity> loadEmergencyStatus() {
    return passenger.getEmergencySettings();
  }

  public List<MemberInfoVO> getMembers() {
    // Returns the stored list itself, so changes made by the caller show up in this model.
    return members;
  }

  public c<WalletEntity> loadWallet() {
    return passenger.getWallet();
  }

  public c<InvitationEntity> loadInvitation(String phoneNumber) {
    return passenger.isOpenCity(phoneNumber);
  }

  /**
   * Type 1 lists billings by route and type 2 by charge. Any other value returns c.o() without
   * calling the service.
   */
  public c<List<BillingEntity>> loadBillings(int type, int page) {
    if (type == 1) {
      return passenger.listBillingByRoute(page);
    }
    if (type == 2) {
      return passenger.listBillingByCharge(page);
    }
    return c.o();
  }

  public c<List<InvoiceHistoryEntity>> loadInvoiceHistory(int lastTimestamp) {
    return passenger.listBillingHistory(lastTimestamp);
  }

  public c<List<MessageEntity>> loadMessages(int pageId, String description) {
    return passenger.listMessages(pageId, description);
  }

  public c<String> submitForm(HashMap<String, Object> params) {
    return passenger.createBilling(params);
  }

  public void setMembers(List<MemberInfoVO> members) {
    this.members = members;
  }

  public c<String> updateInvoice(String titleNumber, String invoicePrinted, String email, String remark) {
    return this.passenger.updateEmergencyMember(titleNumber, invoicePrinted, email, remark);
  }

  public c<String> checkCoupon(String code, int money) {
    return this.passenger.updateEmergencyStatus(code, money);
  }

  public c<String> loadInvoiceTitle(String titleNumber) {
    return this.passenger.getAlipayRecharge(titleNumber);
  }

  public c<WechatEntity> loadWechatBinding(String number) {
    return this.passenger.rechargeByWechat(number, "192.168.1.1");
  }
}
