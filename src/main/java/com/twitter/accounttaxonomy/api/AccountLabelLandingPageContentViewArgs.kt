/*
 * Serializable navigation arguments holding one required label type string, which has no default.
 */
package com.twitter.accounttaxonomy.api

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable data class AccountLabelLandingPageContentViewArgs(val labelType: String) :
    NavigationArgs
