/*
 * One serializable fare line: a label, its cost as text, and a flag for colored display.
 */
package com.ellaria.gechuan.passenger.data.entity

import java.io.Serializable

data class ItemFareEntity(
    val item: String,
    val cost: String,
    val colored: Boolean
) : Serializable
