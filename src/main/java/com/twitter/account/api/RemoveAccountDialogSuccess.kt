package com.twitter.account.api

import kotlinx.serialization.Serializable
import unnamed.SerializedArgs

/**
 * Singleton with no fields, so its serialized form holds nothing beyond the type.
 */
@Serializable
object RemoveAccountDialogSuccess : SerializedArgs {

}
