/*
 * Carries two Wi-Fi flags between JSON and the SignalTypes.WifiSignal model. The mapper fills the
 * fields from JSON, toModel builds the model from them, and fromModel copies them back, so a round
 * trip keeps both flags unchanged.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonWifiSignal : NotificationUserModelBase<SignalTypes.WifiSignal>() {

    /**
     * Stays false when the key is absent, because the mapper sets only the keys it finds.
     */
    @JsonField
    var wifiEnabled: Boolean = false

    @JsonField
    var wifiConnected: Boolean = false

    public override fun toModel(): SignalTypes.WifiSignal {
        return SignalTypes.WifiSignal(wifiEnabled, wifiConnected)
    }

    companion object {
        @JvmStatic
        fun fromModel(wifiSignal: SignalTypes.WifiSignal): JsonWifiSignal {
            val signal = JsonWifiSignal()
            signal.wifiEnabled = wifiSignal.wifiEnabled
            signal.wifiConnected = wifiSignal.wifiConnected
            return signal
        }
    }
}
