/*
 * Models two narrowcast tweet send errors as singleton objects and serializes each one as a single
 * int code.
 */
package unnamed

import java.io.IOException

sealed class NarrowcastSendTweetError {
    object ErrorCodeOne: NarrowcastSendTweetError()
    object ErrorCodeTwo: NarrowcastSendTweetError()

    companion object {
        @JvmField
        val serializer = NarrowcastSendTweetErrorSerializer()
    }

    class NarrowcastSendTweetErrorSerializer: ObjectSerializer2<NarrowcastSendTweetError>() {
        @Throws(IOException::class)
        override fun serialize(output: Output<*>, narrowcastSendTweetError: NarrowcastSendTweetError) {
            // Because this when is an expression argument, Kotlin requires it to cover every
            // subclass, so adding an error without a code fails to compile.
            exhaustive(
                when (narrowcastSendTweetError) {
                    ErrorCodeOne -> output.writeInt(1)
                    ErrorCodeTwo -> output.writeInt(2)
                }
            )
        }

        /**
         * Code 1 reads back as ErrorCodeOne and 2 as ErrorCodeTwo; any other int throws, and
         * versionNumber is not used.
         */
        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int) =
            when (input.readInt()) {
                1 -> ErrorCodeOne
                2 -> ErrorCodeTwo
                else -> throw Exception("Invalid NarrowcastSendTweetError")
            }
    }
}
