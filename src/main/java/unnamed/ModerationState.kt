/*
 * Restricted is the only kind, so the serializer writes just the rule, with no tag saying which
 * kind follows, and reading always rebuilds a Restricted from it.
 */
package unnamed

import java.io.IOException

/**
 * A member's standing under a community's moderation: restricted for breaking a rule.
 */
sealed class ModerationState {
    data class Restricted(val rule: CommunityRule?) : ModerationState()

    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<ModerationState> = ModerationStateSerializer()
    }

    private class ModerationStateSerializer : ObjectSerializer2<ModerationState>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, state: ModerationState) {
            when (state) {
                is Restricted -> output.writeObject(state.rule, CommunityRule.SERIALIZER)
            }
        }

        /**
         * Any stored record reads back as Restricted; a second kind would need its own marker
         * written above before this could tell the kinds apart.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): ModerationState =
            Restricted(input.readObject(CommunityRule.SERIALIZER))
    }
}
