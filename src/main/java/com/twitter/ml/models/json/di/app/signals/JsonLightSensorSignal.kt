/*
 * Holds an illuminance reading in lux as a mutable, JSON-mapped field and converts it to and from
 * SignalTypes.LightSensor. toModel wraps lux, and create copies lux() from a model.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonLightSensorSignal : NotificationUserModelBase<SignalTypes.LightSensor>() {

    /**
     * Stays 0.0 when the JSON has no lux key.
     */
    @JsonField
    var lux: Double = 0.toDouble()

    public override fun toModel(): SignalTypes.LightSensor {
        return SignalTypes.LightSensor(lux)
    }

    companion object {

        @JvmStatic
        fun create(lightSensorSignal: SignalTypes.LightSensor): JsonLightSensorSignal {
            val jsonLightSensorSignal = JsonLightSensorSignal()
            jsonLightSensorSignal.lux = lightSensorSignal.lux()
            return jsonLightSensorSignal
        }
    }

}
