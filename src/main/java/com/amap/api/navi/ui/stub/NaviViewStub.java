/*
 * Implements NaviListener and NaviCallback with bodies that all run throw null, which in Java
 * throws a NullPointerException. Every call therefore fails at once, and no method returns a
 * value.
 */
package com.amap.api.navi.ui.stub;

import android.graphics.Bitmap;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.NaviCallback;
import com.amap.api.navi.NaviListener;
import com.amap.api.navi.model.CrossNaviData;

/**
 * NaviView 的桩实现，所有方法调用时均抛出异常
 */
public final class NaviViewStub implements NaviListener, NaviCallback{

	public void setNightMode(boolean isNightMode) {
		throw null;
	}

	public void setTrafficEnabled(boolean enabled) {
		throw null;
	}

	public void setCompassEnabled(boolean enabled) {
		throw null;
	}



	public void setZoomEnabled(boolean enabled) {
		throw null;
	}

	public void onResume() {
		throw null;
	}

	

	public void onCameraChanged(CameraPosition cameraPosition) {
		throw null;
	}

	

	public void onMarkerSelected(Marker marker) {
		throw null;
	}

	public void onPause() {
		throw null;
	}

	

	public void onPolylineSelected(Polyline polyline) {
		throw null;
	}


	public void onCrossImageUpdated(Bitmap bitmap) {
		throw null;
	}
	 /**
	  * Never returns a CrossNaviData; callers get the NullPointerException instead.
	  */
	 public CrossNaviData getCrossNaviData() {
	        throw null;
	    }

	@Override
	public void onReady() {
		throw null;
	}
	/**
	 * resetState and setFlag are package-private, so only code in com.amap.api.navi.ui.stub can
	 * call them, and they throw in the same way.
	 */
	void resetState() {
		throw null;
	}

	public void clearState() {
		throw null;
	}

	void setFlag(boolean isDriver){
		throw null;
	}
}
