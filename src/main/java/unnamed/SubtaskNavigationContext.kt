package unnamed

/**
 * How a sign-up flow subtask was reached, which the subtask reads on arrival: its [type] says which
 * of its options the link that led there picks (1 the first, 2 the second).
 */
data class SubtaskNavigationContext(@JvmField val type: Int) {
    companion object {
        @JvmField
        val SERIALIZER: Serializer2<SubtaskNavigationContext> = object : ObjectSerializer2<SubtaskNavigationContext>() {
            override fun deserialize(input: Input, versionNumber: Int): SubtaskNavigationContext =
                SubtaskNavigationContext(input.readInt())

            override fun serialize(output: Output<*>, data: SubtaskNavigationContext) {
                output.writeInt(data.type)
            }
        }
    }
}
