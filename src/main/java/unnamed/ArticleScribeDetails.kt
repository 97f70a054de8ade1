/*
 * Holds two flags for an article and converts them two ways. Serializer writes isAdFree and then
 * isCardLabelShowing as binary booleans, and read takes them back in the same order, ignoring
 * versionNumber. writeJson emits them as one JSON object with two boolean fields.
 */
package unnamed

import java.io.IOException

data class ArticleScribeDetails(
        val isAdFree: Boolean,
        val isCardLabelShowing: Boolean = false,
) {
    object Serializer : ObjectSerializer2<ArticleScribeDetails>() {
        override fun write(
                output: Output<out Output<*>>,
                details: ArticleScribeDetails
        ) {
            // This field order must match the reads in read; swapping either side would silently
            // swap the two flags.
            output.writeBoolean(details.isAdFree)
                .writeBoolean(details.isCardLabelShowing)
        }

        override fun read(input: Input, versionNumber: Int): ArticleScribeDetails {
            return ArticleScribeDetails(
                isAdFree = input.readBoolean(),
                isCardLabelShowing = input.readBoolean(),
            )
        }
    }

    companion object {
        /**
         * Exposes the serializer to Java callers as a static field rather than through the
         * companion.
         */
        @JvmField
        val SERIALIZER: Serializer2<ArticleScribeDetails> = Serializer
    }

    @Throws(IOException::class)
    fun writeJson(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeStartObject()

        jsonGenerator.writeBooleanField("is_ad_free", isAdFree)
        // The JSON key differs from the property name, so anything reading this JSON must use
        // "is_showing_label".
        jsonGenerator.writeBooleanField("is_showing_label", isCardLabelShowing)

        jsonGenerator.writeEndObject()
    }
}
