/*
 * Keeps the fixed ride settings in a companion object: the ordered list of offered service types,
 * express as the default type, and a default map center, each reachable through a getter.
 */
package com.ellaria.gechuan.passenger.constant

import com.amap.api.maps.model.LatLng

class RideTypeConfig {
    companion object {

        private val rideTypes = arrayOf(
            ServiceType.EXPRESS,
            ServiceType.SPECIAL,
            ServiceType.CARPOOL,
            ServiceType.AIRPORT_LINE,
            ServiceType.GOODS

        )

        private val defaultRideType = ServiceType.EXPRESS
        private val defaultCenter = LatLng(24.487662, 118.104384)

        public fun getDefaultCenter(): LatLng {
            return defaultCenter
        }

        public fun getDefaultRideType(): ServiceType {
            return defaultRideType
        }

        /**
         * Returns the backing array itself, so any element a caller assigns changes the list for
         * every later caller.
         */
        public fun getRideTypes(): Array<ServiceType> {
            return rideTypes
        }
    }
}
