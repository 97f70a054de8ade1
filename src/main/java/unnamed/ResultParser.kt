package unnamed

import android.content.Intent

/**
 * Reads a started screen's result from the Intent that it finished with; null when there is none.
 */
fun interface ResultParser<R> {

    fun parse(data: Intent?): R?

    companion object {
        /** Reads a serializable result of [type] from the extras, where [ArgsDecoder] put it. */
        @JvmStatic
        fun <R : Any> forType(type: Class<R>): ResultParser<R> = ResultParser { data -> ArgsDecoder.decode(data?.extras, type) }

        @JvmStatic
        fun <R : Any> forClass(type: Class<R>): ResultParser<R> = forType(type)

        @JvmStatic
        fun <R : Any> forResult(type: Class<R>): ResultParser<R> = forType(type)

        @JvmStatic
        fun <R : Any> of(type: Class<R>): ResultParser<R> = forType(type)
    }
}
