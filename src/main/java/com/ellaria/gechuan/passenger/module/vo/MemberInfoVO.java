/*
 * Holds one emergency contact as four strings that travel in Bundles. The public no-arg
 * constructor and setters let a JSON mapper fill it, while the Parcel constructor and
 * writeToParcel move it between components. Both parcel methods use the same order: emergencyUuid,
 * memberUuid, memberName, memberMobile.
 */
package com.ellaria.gechuan.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An emergency contact; fastjson fills it from the server's member list, and it goes in a Bundle
 * as Parcelable.
 */
public class MemberInfoVO implements Parcelable {
    private String emergencyUuid;
    private String memberUuid;
    private String memberName;
    private String memberMobile;

    /**
     * Needed by the JSON mapper, which creates an empty object and then fills it through the
     * setters.
     */
    public MemberInfoVO() {
    }

    /**
     * Must read in the same order as writeToParcel writes; a swap would silently exchange values
     * such as the name and the mobile.
     */
    protected MemberInfoVO(Parcel in) {
        emergencyUuid = in.readString();
        memberUuid = in.readString();
        memberName = in.readString();
        memberMobile = in.readString();
    }

    public static final Creator<MemberInfoVO> CREATOR = new Creator<MemberInfoVO>() {
        @Override
        public MemberInfoVO createFromParcel(Parcel in) {
            return new MemberInfoVO(in);
        }

        @Override
        public MemberInfoVO[] newArray(int size) {
            return new MemberInfoVO[size];
        }
    };

    /**
     * Four strings in a fixed order; a null string survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emergencyUuid);
        dest.writeString(memberUuid);
        dest.writeString(memberName);
        dest.writeString(memberMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public void setEmergencyUuid(String emergencyUuid) {
        this.emergencyUuid = emergencyUuid;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public void setMemberUuid(String memberUuid) {
        this.memberUuid = memberUuid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }
}
