/*
 * Says whether live broadcasting is allowed: No, or Yes with six flags for replay, tweet
 * broadcast, title prompt, location, avatar and guests. The nested Serializer writes an int tag, 1
 * for No and 2 for Yes. For Yes it then writes the six booleans in declaration order. read
 * consumes them in the same order, so the two methods must change together or stored values will
 * decode into the wrong fields.
 */
package unnamed

sealed class LiveAllowed {
    object No : LiveAllowed()
    data class Yes(
        val replayBroadcastAfterEnd: Boolean,
        val isTweetBroadcastEnabled: Boolean,
        val showTitlePrompt: Boolean,
        val showLocation: Boolean,
        val showAvatar: Boolean,
        val alwaysAllowGuests: Boolean,
    ) : LiveAllowed() {
        companion object {
            @JvmField
            val enabledByDefault = Yes(
                replayBroadcastAfterEnd = true,
                isTweetBroadcastEnabled = true,
                showTitlePrompt = true,
                showLocation = true,
                showAvatar = true,
                alwaysAllowGuests = false
            )

            /**
             * Although this is a Yes value, every flag is the inverse of enabledByDefault,
             * including alwaysAllowGuests, which is true here.
             */
            @JvmField
            val disabled = Yes(
                replayBroadcastAfterEnd = false,
                isTweetBroadcastEnabled = false,
                showTitlePrompt = false,
                showLocation = false,
                showAvatar = false,
                alwaysAllowGuests = true
            )
        }
    }

    companion object {
        /**
         * Exposes the Serializer object as a static field for Java callers.
         */
        @JvmField
        val serializer = Serializer
    }

    object Serializer : ObjectSerializer<LiveAllowed>() {
        private const val NO_VALUE = 1
        private const val YES_VALUE = 2

        override fun read(input: ObjectInput2, revision: Int): LiveAllowed {
            // Any tag other than 1 or 2 throws instead of defaulting to No.
            return when (val type = input.readInt()) {
                NO_VALUE -> No
                YES_VALUE -> Yes(
                    replayBroadcastAfterEnd = input.readBoolean(),
                    isTweetBroadcastEnabled = input.readBoolean(),
                    showTitlePrompt = input.readBoolean(),
                    showLocation = input.readBoolean(),
                    showAvatar = input.readBoolean(),
                    alwaysAllowGuests = input.readBoolean()
                )
                else -> throw Exception("Invalid allow type $type")
            }
        }

        /**
         * Adding a subtype needs a new tag here and a matching branch in read.
         */
        override fun write(output: ObjectOutput2<out ObjectOutput2<*>>, value: LiveAllowed) {
            when (value) {
                No -> output.writeInt(NO_VALUE)
                is Yes -> output.writeInt(YES_VALUE)
                    .writeBoolean(value.replayBroadcastAfterEnd)
                    .writeBoolean(value.isTweetBroadcastEnabled)
                    .writeBoolean(value.showTitlePrompt)
                    .writeBoolean(value.showLocation)
                    .writeBoolean(value.showAvatar)
                    .writeBoolean(value.alwaysAllowGuests)
            }
        }
    }
}
