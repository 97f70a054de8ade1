/*
 * Two-integer record with a nested serializer, exposed as SERIALIZER, that writes and reads its
 * fields as consecutive ints.
 */
package unnamed

import java.io.IOException

data class ArticleSummaryScribeDetails(
    val articlePosition: Int,
    val shareCount: Int
) {
    object DetailsSerializer : ObjectSerializer2<ArticleSummaryScribeDetails>() {
        @Throws(IOException::class)
        override fun deserializeValue(input: Input, versionNumber: Int): ArticleSummaryScribeDetails {
            // Fields are read in the same order serializeValue writes them, position then share
            // count; versionNumber is not consulted.
            val articlePosition: Int = input.readInt()
            val shareCount: Int = input.readInt()
            return ArticleSummaryScribeDetails(articlePosition, shareCount)
        }

        @Throws(IOException::class)
        override fun serializeValue(output: Output<*>, entry: ArticleSummaryScribeDetails) {
            output.writeInt(entry.articlePosition)
                .writeInt(entry.shareCount)
        }
    }

    companion object {
        @JvmStatic
        val SERIALIZER: Serializer2<ArticleSummaryScribeDetails> = DetailsSerializer
    }
}
