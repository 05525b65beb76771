package com.ellaria.gechuan.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.CarEntity;

/**
 * A car on the map, keyed by carId (the driver's uuid), with the service type that picks its icon.
 */
public class CarVO {
    private LatLng latLng;
    private ServiceType carType;
    private String carId;

    public CarVO(LatLng latLng, ServiceType carType, String carId) {
        this.latLng = latLng;
        this.carType = carType;
        this.carId = carId;
    }

    /**
     * A nearby car; its type code is read with ServiceType.fromCode.
     */
    public static CarVO createFrom(CarEntity entity) {
        return new CarVO(new LatLng(entity.getLat(), entity.getLng()),
                ServiceType.fromCode(entity.getTypeModule()), entity.getDriverUuid());
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public ServiceType getCarType() {
        return carType;
    }

    public String getCarId() {
        return carId;
    }
}
