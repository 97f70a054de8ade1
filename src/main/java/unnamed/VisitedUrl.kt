/*
 * Holds a hex string of a URL's SHA-256 hash. Equality and hashing use only that string, and the
 * companion serializer writes and reads it as a single string.
 */
package unnamed

import java.io.IOException
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class VisitedUrl(
    val hashedUrl: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitedUrl) return false

        return hashedUrl == other.hashedUrl
    }

    override fun hashCode() = hashedUrl.hashCode()

    override fun toString(): String = "VisitedUrl(hashedUrl=$hashedUrl)"

    companion object {
        private val SERIALIZER: ObjectSerializer<VisitedUrl> = object : ObjectSerializer<VisitedUrl>() {
            @Throws(IOException::class)
            override fun write(output: Output<out Output<*>>,
                               visitedUrl: VisitedUrl) {
                output.writeString(visitedUrl.hashedUrl)
            }

            @Throws(IOException::class)
            override fun read(input: Input, versionNumber: Int): VisitedUrl {
                // A null string read from the stream becomes an empty hashedUrl instead of an
                // error.
                return VisitedUrl(hashedUrl = input.readString() ?:"")
            }
        }

        fun getSerializer(): ObjectSerializer<VisitedUrl> = SERIALIZER

        @Throws(NoSuchAlgorithmException::class)
        fun hashUrl(url: String): VisitedUrl {
            val md = MessageDigest.getInstance("SHA-256")
            val hashBytes = md.digest(url.toByteArray(StandardCharsets.UTF_8))
            // Signum 1 keeps the 32-byte digest non-negative, and %064x pads with leading zeros to
            // 64 hex digits; a digest starting with byte 0x00 would otherwise lose its leading
            // digits.
            val number = BigInteger(1, hashBytes)
            return VisitedUrl(
                String.format("%064x", number)
            )
        }
    }


}
