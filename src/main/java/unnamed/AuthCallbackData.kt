package unnamed

import java.io.IOException

class AuthCallbackData(public val idToken: String, public val state: String) : TypeRegistry {

    companion object AuthCallbackDataSerializer : ObjectSerializer2<AuthCallbackData>() {
        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, inputData: AuthCallbackData) {
            // idToken is written before state; deserialize must read them in that order.
            output.write(inputData.idToken).write(inputData.state)
        }

        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int): AuthCallbackData {
            // versionNumber is not read; both strings must be present and non-null.
            return AuthCallbackData(input.readNotNullString(), input.readNotNullString())
        }
    }
}
