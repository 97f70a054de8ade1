/*
 * Holds the unlocked flag as a JSON-mapped object; toModel builds an OpenbackUnlockSignal from it,
 * and create copies the flag back from one.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.OpenbackUnlockSignal

@JsonObject
class JsonOpenbackUnlockSignal : NotificationUserModelBase<OpenbackUnlockSignal>() {

    @JsonField
    var unlocked: Boolean = false

    public override fun toModel() = OpenbackUnlockSignal(unlocked)

    companion object {
        @JvmStatic
        fun create(openbackUnlockSignal: OpenbackUnlockSignal) = JsonOpenbackUnlockSignal().also {
            it.unlocked = openbackUnlockSignal.unlocked
        }
    }
}
