/*
 * Holds a screen rotation as a mutable, JSON-mapped Rotation and converts it to and from
 * SignalTypes.ScreenRotation. The JSON value goes through RotationStringConverter rather than a
 * built-in type. toModel wraps rotation, and create copies rotation() from a model.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.Rotation
import unnamed.RotationStringConverter
import unnamed.SignalTypes

@JsonObject
class JsonScreenRotationSignal : NotificationUserModelBase<SignalTypes.ScreenRotation>() {

    /**
     * Starts as Rotation.ZERO and keeps that value when the JSON has no rotation key.
     */
    @JsonField(typeConverter = RotationStringConverter::class)
    var rotation: Rotation = Rotation.ZERO

    public override fun toModel(): SignalTypes.ScreenRotation {
        return SignalTypes.ScreenRotation(this.rotation)
    }

    companion object {

        @JvmStatic
        fun create(screenRotationSignal: SignalTypes.ScreenRotation): JsonScreenRotationSignal {
            val jsonScreenRotationSignal = JsonScreenRotationSignal()
            jsonScreenRotationSignal.rotation = screenRotationSignal.rotation()
            return jsonScreenRotationSignal
        }
    }

}
