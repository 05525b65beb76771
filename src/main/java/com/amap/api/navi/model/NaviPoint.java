/*
 * Immutable latitude/longitude pair that can pass through an Android Parcel and serve as a map key
 * or set element, since equals and hashCode both derive from the two doubles.
 */
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NaviPoint implements Parcelable {

	/**
	 * The no-argument form gives the point (0.0, 0.0).
	 */
	public NaviPoint() {
	}

	/**
	 * 构造经纬度
	 * 
	 * @param lat
	 *            ， 纬度
	 * @param lng
	 *            ， 经度
	 */
	public NaviPoint(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	private double lat; // 纬度
	private double lng; // 经度

	/**
	 * 获取纬度
	 * 
	 * @return 纬度
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * 获取经度
	 * 
	 * @return 经度
	 */
	public double getLng() {
		return lng;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 重写equals方法，同一对象或经纬度相同时视为相等。
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		if (!(o instanceof NaviPoint)) {
			return false;
		}
		NaviPoint other = (NaviPoint) o;
		// Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
		// Double.hashCode uses the same bits, so equal points always hash alike.
		return (Double.doubleToLongBits(this.lat) == Double
				.doubleToLongBits(other.lat))
				&& (Double.doubleToLongBits(this.lng) == Double
				.doubleToLongBits(other.lng));
	}

	/**
	 * 重写hashCode方法，由经纬度计算，与equals一致。
	 */
	@Override
	public int hashCode() {
		return 31 * Double.hashCode(lat) + Double.hashCode(lng);
	}

	/**
	 * 重写toString方法，以逗号分隔显示经纬度。
	 */
	@Override
	public String toString() {
		// For example, NaviPoint(1.5, 2.0) prints "lat/lng: (1.5,2.0)".
		return "lat/lng: (" + lat + "," + lng + ")";
	}

	public static final Creator<NaviPoint> CREATOR = new Creator() {

		@Override
		public NaviPoint[] newArray(int size) {
			return new NaviPoint[size];
		}

		@Override
		public NaviPoint createFromParcel(Parcel source) {
			// Reads lat and then lng, the order in which writeToParcel writes them; swapping
			// either side would exchange the coordinates.
			double lat = source.readDouble();
			double lng = source.readDouble();
			return new NaviPoint(lat, lng);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(lat);
		dest.writeDouble(lng);
	}

}
