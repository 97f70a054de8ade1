package unnamed

/**
 * A tournament participant's logo: the address of its image.
 */
data class Logo(val url: String) {

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<Logo> = LogoSerializer()
    }

    /** Writes the address and reads it back. */
    private class LogoSerializer : ObjectSerializer2<Logo>() {
        override fun serialize(output: Output<*>, value: Logo) {
            output.writeString(value.url)
        }

        override fun deserialize(input: Input, version: Int): Logo = Logo(input.readNotNullString())
    }
}
