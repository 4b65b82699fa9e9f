/*
 * Plain value types for pickup addresses and product photos. Every address part is nullable, so
 * consumers must handle missing fields.
 */
package com.solrito.commentsoldkit.entities

data class Address(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val postalCode: String?,
    val region: String?,
    val countryCode: String?,
)

data class PickupDetail(val address: Address, val details: List<String>)

data class Photo(val mediaURL: String)

data class Product(val productName: String?, val photos: List<Photo>)
