/*
 * Immutable, serializable fare summary: total, coupon deduction, a join status code and itemized
 * lines.
 */
package com.ellaria.gechuan.passenger.data.entity

import java.io.Serializable

data class FareEntity(
    val totalFare: Double,
    val joinStatus: Int,
    val couponFare: Double,
    val fareItemList: List<ItemFareEntity>
) : Serializable
