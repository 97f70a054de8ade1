/*
 * Holds an id token and a state string; the companion object writes and reads them as two strings
 * in a fixed order.
 */
package unnamed

import java.io.IOException

class AuthCallbackData(public val idToken: String, public val state: String) : TypeRegistry {

    companion object AuthCallbackDataSerializer : ObjectSerializer2<AuthCallbackData>() {
        @JvmField
        val serializer: Serializer2<AuthCallbackData> = this

        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, inputData: AuthCallbackData) {
            output.writeString(inputData.idToken).writeString(inputData.state)
        }

        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int): AuthCallbackData {
            // Reads in the order serialize writes them, idToken first and then state; changing
            // either side alone would swap the two values.
            return AuthCallbackData(input.readNotNullString(), input.readNotNullString())
        }
    }
}
