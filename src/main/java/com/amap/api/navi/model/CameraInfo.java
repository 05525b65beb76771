/*
 * Derives a single speed value for a camera from several engine camera types, and stores only that
 * speed. Each constructor and update method works inside a try block that prints any Throwable.
 * Bad input therefore leaves speed at its previous value, which is 0 for a new object.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.NaviCamera;
import com.autonavi.ae.guide.model.NaviIntervalCamera;
import com.autonavi.ae.guide.model.NaviIntervalCameraDynamicInfo;
import com.autonavi.ae.route.model.RouteCamera;

/**
 * 电子眼（摄像头）信息
 *
 */
public class CameraInfo {


    public CameraInfo(){

    }

	public CameraInfo(NaviCamera naviCamera){

		try {
			double mLon = naviCamera.lon;
			double mLat = naviCamera.lat;
			int mType = naviCamera.type;
			int[] mSpeed = naviCamera.speed;
			if(mSpeed != null){
				// A null array leaves speed at 0 and an empty one sets it to 0, so the first
				// element is taken only when present.
				this.speed = mSpeed.length > 0 ? mSpeed[0] : 0;
			}

			int mDistance = naviCamera.distance;
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

    public CameraInfo(RouteCamera routeCamera){

        try {
            double mLon = routeCamera.longitude;
            double mLat = routeCamera.latitude;
            int mType = routeCamera.cameraType;
            int mSpeed = routeCamera.cameraSpeed;

            this.speed = mSpeed;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

	private int speed;


	public int getSpeed() {
		return speed;
	}

    public void updateFromIntervalCamera(NaviIntervalCamera mIntervalCamera){

        try {
            double mLon = mIntervalCamera.lon;
            double mLat = mIntervalCamera.lat;

            int mType = mIntervalCamera.type;

            // An empty speed array throws ArrayIndexOutOfBoundsException here, and the catch
            // leaves speed unchanged.
            this.speed = mIntervalCamera.speed[0];

            int mDistance = mIntervalCamera.distance;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void updateFromDynamicInfo(NaviIntervalCameraDynamicInfo cameraDynamicInfo){

        try {
            // Only the first speed element is kept; an empty or null array, or a null argument,
            // leaves speed as it was.
            this.speed = cameraDynamicInfo.speed[0];
            int mRemainDistance = cameraDynamicInfo.remainDistance;
            int mDistance = cameraDynamicInfo.distance;
            int averageSpeed = cameraDynamicInfo.averageSpeed;
            int mReasonableSpeed = cameraDynamicInfo.reasonableSpeedInRemainDist;

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
