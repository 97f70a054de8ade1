/*
 * Serializable singleton content-view result; it carries no data, so its only information is that
 * it was returned.
 */
package com.twitter.account.api

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

@Serializable
object RemoveAccountDialogSuccess : ContentViewResult {

}
