/*
 * Carries configuration sections as nullable strings, plus an integer version that defaults to 0.
 */
package com.ellaria.gechuan.passenger.data.entity

class ConfigEntity {

    var commonConfig: String? = null
    var driverConfig: String? = null
    var passengerConfig: String? = null
    var riskControlConfig: String? = null
    var version: Int = 0
    var h5UrlConfig: String? = null
}
