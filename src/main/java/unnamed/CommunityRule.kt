/*
 * Holds one community rule and its serializer, which stores the rule as three strings in a fixed
 * order.
 */
package unnamed

import java.io.IOException

/**
 * One rule of a community: its id, the title that lists show and an optional description.
 */
data class CommunityRule(
    val id: String,
    val title: String,
    val description: String?
) {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<CommunityRule> = CommunityRuleSerializer()
    }

    private class CommunityRuleSerializer : ObjectSerializer2<CommunityRule>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, rule: CommunityRule) {
            // The order is id, title, description; read takes them back in that same order, so
            // changing one side alone swaps fields.
            output.writeString(rule.id)
                .writeString(rule.title)
                .writeString(rule.description)
        }

        /**
         * The id and title are asserted non-null with !!, so stored data holding null in either
         * throws; the description may come back null.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): CommunityRule =
            CommunityRule(input.readString()!!, input.readString()!!, input.readString())
    }
}
