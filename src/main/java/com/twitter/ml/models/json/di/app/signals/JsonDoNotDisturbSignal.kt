/*
 * Holds the do-not-disturb flag as a mutable, JSON-mapped field and converts it to and from
 * SignalTypes.DoNotDisturb. toModel wraps enabled in the model, and create copies the model's
 * enabled() value.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonDoNotDisturbSignal : NotificationUserModelBase<SignalTypes.DoNotDisturb>() {

    /**
     * Left false if the JSON omits enabled.
     */
    @JsonField
    var enabled: Boolean = false

    public override fun toModel(): SignalTypes.DoNotDisturb {
        return SignalTypes.DoNotDisturb(this.enabled)
    }

    companion object {

        @JvmStatic
        fun create(doNotDisturbSignal: SignalTypes.DoNotDisturb): JsonDoNotDisturbSignal {
            val jsonDoNotDisturbSignal = JsonDoNotDisturbSignal()
            jsonDoNotDisturbSignal.enabled = doNotDisturbSignal.enabled()
            return jsonDoNotDisturbSignal
        }
    }

}
