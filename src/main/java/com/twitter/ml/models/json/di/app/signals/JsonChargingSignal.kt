/*
 * Keeps the charging state and charge percent as mutable JSON-mapped fields, and converts them to
 * and from SignalTypes.Charging. toModel passes charging first and chargePercent second, and
 * create reads the model through isCharging() and chargePercent().
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonChargingSignal : NotificationUserModelBase<SignalTypes.Charging>() {

    /**
     * Stored under the JSON key isCharging, not charging.
     */
    @JsonField(name = ["isCharging"])
    var charging: Boolean = false

    /**
     * Stays 0.0 when the key is absent.
     */
    @JsonField
    var chargePercent: Double = 0.toDouble()

    public override fun toModel(): SignalTypes.Charging {
        return SignalTypes.Charging(this.charging, this.chargePercent)
    }

    companion object {

        @JvmStatic
        fun create(chargingSignal: SignalTypes.Charging): JsonChargingSignal {
            val jsonChargingSignal = JsonChargingSignal()
            jsonChargingSignal.charging = chargingSignal.isCharging()
            jsonChargingSignal.chargePercent = chargingSignal.chargePercent()
            return jsonChargingSignal
        }
    }

}
