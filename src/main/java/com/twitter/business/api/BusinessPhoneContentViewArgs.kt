/*
 * Carries optional business phone info as serializable navigation arguments for opening a view.
 */
package com.twitter.business.api

import com.twitter.business.model.phone.BusinessPhoneInfoData
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Serialization requires BusinessPhoneInfoData to be serializable too; phoneInfoData may be null.
 */
@Serializable
data class BusinessPhoneContentViewArgs(
    val phoneInfoData: BusinessPhoneInfoData?
) : NavigationArgs
