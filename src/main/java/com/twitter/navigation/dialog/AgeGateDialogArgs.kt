package com.twitter.navigation.dialog

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The age gate dialog's arguments: the server's error code that it explains.
 */
@Serializable
data class AgeGateDialogArgs(
    val errorCode: Int = 0,
) : DmInboxContract {
    companion object {
        /** No known code, so the dialog shows the generic error. */
        @JvmField
        val DEFAULT = AgeGateDialogArgs()
    }
}
