/*
 * Holds device orientation angles as three mutable, JSON-mapped floats and converts them to and
 * from SignalTypes.Orientation. toModel passes azimuth, pitch and roll in that order, and create
 * reads the same three values back out of a model.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonOrientationSignal : NotificationUserModelBase<SignalTypes.Orientation>() {

    /**
     * Each angle stays 0.0 when its key is absent from the JSON.
     */
    @JsonField
    var azimuth: Float = 0.toFloat()

    @JsonField
    var pitch: Float = 0.toFloat()

    @JsonField
    var roll: Float = 0.toFloat()

    public override fun toModel(): SignalTypes.Orientation {
        return SignalTypes.Orientation(this.azimuth, this.pitch, this.roll)
    }

    companion object {

        @JvmStatic
        fun create(orientationSignal: SignalTypes.Orientation): JsonOrientationSignal {
            val jsonOrientationSignal = JsonOrientationSignal()
            jsonOrientationSignal.azimuth = orientationSignal.azimuth()
            jsonOrientationSignal.pitch = orientationSignal.pitch()
            jsonOrientationSignal.roll = orientationSignal.roll()
            return jsonOrientationSignal
        }
    }

}
