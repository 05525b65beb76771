/*
 * Holds a fare estimate and its breakdown lines and moves them between screens as a Parcelable.
 * createFrom copies a CostEntity and replaces a missing item list with an empty one. The Parcel
 * constructor reads the twelve fields in the same order writeToParcel writes them, with the
 * nullable coupon and difference amounts sent through writeValue so null stays null. The breakdown
 * items travel as a typed list rebuilt through CostItemsVO.CREATOR.
 */
package com.ellaria.gechuan.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaria.gechuan.passenger.data.entity.CostEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fare estimate with its breakdown. actPaid is what the passenger pays after the coupon
 * (couponMoney, null without one); orderFare the fare before it; differFare what the chosen car
 * costs more (null when nothing). typeTrip 4 is an airport drop-off, 5 a pick-up. Parcelable: the
 * fare detail screen gets it in its Intent.
 */
public class CostVO implements Parcelable {
    private double totalFare;
    private double actPaid;
    private double orderFare;
    /**
     * Boxed so "no coupon" stays null across createFrom and the parcel, instead of reading as 0.
     */
    private Double couponMoney;
    private Double differFare;
    private double originRaisePrice;
    private double destRaisePrice;
    private double nightRaisePrice;
    private String carModelValuationUuid;
    private String cityUuid;
    private int typeTrip;
    /**
     * Non-null after createFrom; the no-arg constructor leaves it null, and a null written to a
     * parcel reads back as null.
     */
    private List<CostItemsVO> costItems;

    public CostVO() {
    }

    public static CostVO createFrom(CostEntity entity) {
        CostVO v = new CostVO();
        v.totalFare = entity.getTotalFare();
        v.actPaid = entity.getActPaid();
        v.orderFare = entity.getOrderFare();
        v.couponMoney = entity.getCouponMoney();
        v.differFare = entity.getDifferFare();
        v.originRaisePrice = entity.getOriginRaisePrice();
        v.destRaisePrice = entity.getDestRaisePrice();
        v.nightRaisePrice = entity.getNightRaisePrice();
        v.carModelValuationUuid = entity.getCarModelValuationUuid();
        v.cityUuid = entity.getCityUuid();
        v.typeTrip = entity.getTypeTrip();
        // An empty list replaces null so that getCostItems callers and writeTypedList always see a
        // list for an estimate built here.
        v.costItems = entity.getCostItems() == null ? new ArrayList<>() : entity.getCostItems();
        return v;
    }

    protected CostVO(Parcel in) {
        totalFare = in.readDouble();
        actPaid = in.readDouble();
        orderFare = in.readDouble();
        // readValue matches the writeValue in writeToParcel and returns null when null was
        // written.
        couponMoney = (Double) in.readValue(Double.class.getClassLoader());
        differFare = (Double) in.readValue(Double.class.getClassLoader());
        originRaisePrice = in.readDouble();
        destRaisePrice = in.readDouble();
        nightRaisePrice = in.readDouble();
        carModelValuationUuid = in.readString();
        cityUuid = in.readString();
        typeTrip = in.readInt();
        // Rebuilds each line through CostItemsVO.CREATOR; this must stay in step with the
        // writeTypedList call.
        costItems = in.createTypedArrayList(CostItemsVO.CREATOR);
    }

    public static final Creator<CostVO> CREATOR = new Creator<CostVO>() {
        @Override
        public CostVO createFromParcel(Parcel in) {
            return new CostVO(in);
        }

        @Override
        public CostVO[] newArray(int size) {
            return new CostVO[size];
        }
    };

    /**
     * Order must match the Parcel constructor exactly: three doubles, two nullable values, three
     * doubles, two strings, an int, then the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalFare);
        dest.writeDouble(actPaid);
        dest.writeDouble(orderFare);
        dest.writeValue(couponMoney);
        dest.writeValue(differFare);
        dest.writeDouble(originRaisePrice);
        dest.writeDouble(destRaisePrice);
        dest.writeDouble(nightRaisePrice);
        dest.writeString(carModelValuationUuid);
        dest.writeString(cityUuid);
        dest.writeInt(typeTrip);
        dest.writeTypedList(costItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getTotalFare() {
        return totalFare;
    }

    /**
     * One decimal digit: 48 gives "48.0".
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA, "%.01f", totalFare);
    }

    public double getActPaid() {
        return actPaid;
    }

    public double getOrderFare() {
        return orderFare;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public Double getDifferFare() {
        return differFare;
    }

    public double getOriginRaisePrice() {
        return originRaisePrice;
    }

    public double getDestRaisePrice() {
        return destRaisePrice;
    }

    public double getNightRaisePrice() {
        return nightRaisePrice;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }
}
