/*
 * Serializable navigation arguments for the business address screen; when addressData is omitted,
 * a default-constructed BusinessAddressInfoData is used.
 */
package com.twitter.business.api

import com.twitter.business.model.address.BusinessAddressInfoData
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class BusinessAddressContentViewArgs(
    val addressData: BusinessAddressInfoData = BusinessAddressInfoData()
) : NavigationArgs
