package unnamed

import java.io.IOException

data class ArticleScribeDetails(
    val articlePosition: Int,
    val shareCount: Int
) {
    object DetailsSerializer : ObjectSerializer2<ArticleScribeDetails>() {
        /**
         * Reads fields in the order serializeValue writes them, position then share count;
         * versionNumber is not consulted.
         */
        @Throws(IOException::class)
        override fun deserializeValue(input: Input, versionNumber: Int): ArticleScribeDetails {
            val articlePosition: Int = input.readInt()
            val shareCount: Int = input.readInt()
            return ArticleScribeDetails(articlePosition, shareCount)
        }

        @Throws(IOException::class)
        override fun serializeValue(output: Output<out Output<*>>, entry: ArticleScribeDetails) {
            output.writeInt(entry.articlePosition)
                .writeInt(entry.shareCount)
        }
    }

    companion object {
        /**
         * Exposes DetailsSerializer as a static field for Java callers.
         */
        @JvmStatic
        val SERIALIZER: Serializer<ArticleScribeDetails> = DetailsSerializer
    }
}
