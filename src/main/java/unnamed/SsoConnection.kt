/*
 * Single sign-on connection holding an id, a provider and an optional email, written and read by
 * the companion Serializer.
 */
package unnamed

import java.io.IOException

data class SsoConnection(val id: String, val provider: SsoProvider, val email: String?) {
    companion object Serializer : ObjectSerializer2<SsoConnection>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readObject(input: Input, versionNumber: Int): SsoConnection {
            val id = input.readNotNullString()
            val provider = input.readNotNullObject(SsoProvider.SERIALIZER)
            val email = input.readNullableString()
            return SsoConnection(id, provider, email)
        }

        @Throws(IOException::class)
        override fun writeObject(output: Output<out Output<*>>, connection: SsoConnection) {
            output.writeNullableString(connection.id)
                .writeNotNullObject(connection.provider, SsoProvider.SERIALIZER)
                .writeNullableString(connection.email)
        }

    }
}
