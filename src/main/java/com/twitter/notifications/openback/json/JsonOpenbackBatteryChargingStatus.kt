/*
 * Holds the boolean charging state as a JSON-mapped model and converts it to and from the
 * ChargingStatusSignal model.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.OpenbackBatteryChargingStatus as ChargingStatusSignal
import unnamed.NotificationUserModelBase

@JsonObject
class JsonOpenbackBatteryChargingStatus: NotificationUserModelBase<ChargingStatusSignal>() {
    /**
     * Stays false when the JSON lacks the field, because the mapper's parseField assigns it only
     * when "charging" appears.
     */
    @JsonField
    var charging: Boolean = false

    companion object {
        @JvmStatic
        fun create(chargingStatusSignal: ChargingStatusSignal): JsonOpenbackBatteryChargingStatus {
            // Copies only the charging flag, so create followed by toModel keeps charging.
            val jsonOpenbackBatteryChargingStatus = JsonOpenbackBatteryChargingStatus()
            jsonOpenbackBatteryChargingStatus.charging = chargingStatusSignal.charging
            return jsonOpenbackBatteryChargingStatus
        }
    }

    /**
     * Builds a new signal from the current flag on each call.
     */
    override fun toModel(): ChargingStatusSignal {
        return ChargingStatusSignal(charging)
    }
}
