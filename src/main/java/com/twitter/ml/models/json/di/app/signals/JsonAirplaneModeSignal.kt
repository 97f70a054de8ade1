/*
 * Holds the airplane-mode flag as a mutable, JSON-mapped field and converts it to and from
 * SignalTypes.AirplaneMode. toModel builds the model from enabled, and create copies enabled out
 * of a model.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonAirplaneModeSignal : NotificationUserModelBase<SignalTypes.AirplaneMode>() {

    /**
     * Stays false when the JSON has no enabled key.
     */
    @JsonField
    var enabled: Boolean = false

    public override fun toModel(): SignalTypes.AirplaneMode {
        return SignalTypes.AirplaneMode(enabled)
    }

    companion object {

        @JvmStatic
        fun create(airplaneModeSignal: SignalTypes.AirplaneMode): JsonAirplaneModeSignal {
            val jsonAirplaneModeSignal = JsonAirplaneModeSignal()
            jsonAirplaneModeSignal.enabled = airplaneModeSignal.enabled()
            return jsonAirplaneModeSignal
        }
    }

}
