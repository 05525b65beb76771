/*
 * Groups a seat limit (default 0) with a list of car type entries.
 */
package com.ellaria.gechuan.passenger.data.entity

class CarTypeData {

    var maxPassengerSeats: Int = 0
    var carLevelList: ArrayList<CarTypeEntity> = ArrayList()
}
