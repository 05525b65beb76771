/*
 * Carries one fare-breakdown line across Android Parcels. The Parcel constructor reads item, cost,
 * colored and deductible in exactly the order writeToParcel writes them, so a change to one method
 * must be matched in the other. CREATOR is how the framework rebuilds items, for example when
 * CostVO reads its typed list.
 */
package com.ellaria.gechuan.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a fare breakdown: its name and cost. colored greys it out; deductible marks a line
 * taken off the fare (a coupon). Parcelable because CostVO carries a list of these.
 */
public class CostItemsVO implements Parcelable {
    private String item;
    private String cost;
    /**
     * Boxed so a null survives the parcel round trip through writeValue and readValue instead of
     * becoming false.
     */
    private Boolean colored;
    private boolean deductible;

    public CostItemsVO() {
    }

    protected CostItemsVO(Parcel in) {
        item = in.readString();
        cost = in.readString();
        colored = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Stored as one byte; any value other than 0 reads back as true.
        deductible = in.readByte() != 0;
    }

    public static final Creator<CostItemsVO> CREATOR = new Creator<CostItemsVO>() {
        @Override
        public CostItemsVO createFromParcel(Parcel in) {
            return new CostItemsVO(in);
        }

        @Override
        public CostItemsVO[] newArray(int size) {
            return new CostItemsVO[size];
        }
    };

    /**
     * Write order must match the Parcel constructor field for field, or every field after a
     * mismatch reads the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item);
        dest.writeString(cost);
        dest.writeValue(colored);
        dest.writeByte((byte) (deductible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public Boolean getColored() {
        return colored;
    }

    public void setColored(Boolean colored) {
        this.colored = colored;
    }

    public boolean isDeductible() {
        return deductible;
    }

    public void setDeductible(boolean deductible) {
        this.deductible = deductible;
    }
}
