/*
 * Holds a string response, and its companion serializes it as a single string, ignoring the
 * version number on read.
 */
package unnamed

import java.io.IOException

class TextResponse(val response: String) : TypeRegistry {

    companion object TextResponseSerializer : ObjectSerializer2<TextResponse>() {
        @JvmField
        val SERIALIZER: Serializer2<TextResponse> = this

        @Throws(IOException::class)
        override fun read(input: Input, versionNumber: Int): TextResponse {
            // Reading requires a non-null string, matching the non-null field.
            return TextResponse(input.readNotNullString())
        }

        @Throws(IOException::class)
        override fun write(output: Output<*>, inputData: TextResponse) {
            output.writeString(inputData.response)
        }
    }
}
