/*
 * Holds three display flags with value equality, plus a codec and a builder for serializing them.
 * The codec writes the flags as three booleans in a fixed order. On reading, it feeds them back
 * through the builder, which creates the instance.
 */
package unnamed

import java.io.IOException

class DisplayOptions(
        @JvmField val hideBorder: Boolean,
        @JvmField val hideBottomPadding: Boolean,
        @JvmField val shouldAutoAdvance: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayOptions) return false

        if (hideBorder != other.hideBorder) return false
        if (hideBottomPadding != other.hideBottomPadding) return false
        if (shouldAutoAdvance != other.shouldAutoAdvance) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag adds 0 or 1 in turn, multiplying by 31 between steps. With all three true this
        // gives 1, then 32, then 993.
        var result = (if (hideBorder) 1 else 0)
        result = 31 * result + (if (hideBottomPadding) 1 else 0)
        result = 31 * result + (if (shouldAutoAdvance) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DisplayOptions(hideBorder=$hideBorder, hideBottomPadding=$hideBottomPadding, shouldAutoAdvance=$shouldAutoAdvance)"
    }

    companion object {
        /**
         * All flags are false, which matches what a builder produces when none of its setters is
         * called.
         */
        @JvmField
        val NONE = DisplayOptions(false, false, false)
    }

    object DisplayOptionsCodec : SerializerBase<DisplayOptions, DisplayOptionsBuilder>() {
        @Throws(IOException::class)
        override fun writeToOutput(output: ObjectOutput2<*>, item: DisplayOptions) {
            // The read order in readFromInput must match this write order, or the flags are
            // swapped.
            output
                    .writeBoolean(item.hideBorder)
                    .writeBoolean(item.hideBottomPadding)
                    .writeBoolean(item.shouldAutoAdvance)
        }

        @Throws(IOException::class)
        override fun readFromInput(input: ObjectInput2, builder: DisplayOptionsBuilder, revision: Int) {
            builder
                    .hideBorder(input.readBoolean())
                    .hideBottomPadding(input.readBoolean())
                    .shouldAutoAdvance(input.readBoolean())
        }

        override fun createBuilder(): DisplayOptionsBuilder {
            return DisplayOptionsBuilder()
        }

    }

    class DisplayOptionsBuilder : ObjectBuilder<DisplayOptions>() {
        /**
         * Fields left unset stay false in the built instance.
         */
        private var hideBorder = false
        private var hideBottomPadding = false
        private var shouldAutoAdvance = false

        override fun createInstance(): DisplayOptions {
            return DisplayOptions(hideBorder, hideBottomPadding, shouldAutoAdvance)
        }

        fun hideBorder(hideBorder: Boolean): DisplayOptionsBuilder {
            this.hideBorder = hideBorder
            return this
        }

        fun hideBottomPadding(hideBottomPadding: Boolean): DisplayOptionsBuilder {
            this.hideBottomPadding = hideBottomPadding
            return this
        }

        fun shouldAutoAdvance(shouldAutoAdvance: Boolean): DisplayOptionsBuilder {
            this.shouldAutoAdvance = shouldAutoAdvance
            return this
        }
    }
}
