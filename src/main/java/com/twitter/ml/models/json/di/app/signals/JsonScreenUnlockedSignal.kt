/*
 * Holds whether the screen is unlocked as a mutable, JSON-mapped boolean and converts it to and
 * from SignalTypes.ScreenUnlocked. toModel wraps the flag, and create copies screenUnlocked() from
 * a model.
 */
package com.twitter.ml.models.json.di.app.signals

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.SignalTypes

@JsonObject
class JsonScreenUnlockedSignal : NotificationUserModelBase<SignalTypes.ScreenUnlocked>() {

    /**
     * Stays false when the JSON lacks the screenIsUnlocked key that the mapper reads.
     */
    @JsonField
    var screenUnlocked: Boolean = false

    public override fun toModel(): SignalTypes.ScreenUnlocked {
        return SignalTypes.ScreenUnlocked(screenUnlocked)
    }

    companion object {

        @JvmStatic
        fun create(screenUnlockedSignal: SignalTypes.ScreenUnlocked): JsonScreenUnlockedSignal {
            val jsonScreenUnlockedSignal = JsonScreenUnlockedSignal()
            jsonScreenUnlockedSignal.screenUnlocked = screenUnlockedSignal.screenUnlocked()
            return jsonScreenUnlockedSignal
        }
    }

}
