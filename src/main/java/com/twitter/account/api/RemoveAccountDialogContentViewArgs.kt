/*
 * Serializable navigation arguments for the remove-account dialog; both fields have defaults, -1
 * and null.
 */
package com.twitter.account.api

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class RemoveAccountDialogContentViewArgs @JvmOverloads constructor(
    val accountId: Long = -1,
    val accountName: String? = null,
) : NavigationArgs
