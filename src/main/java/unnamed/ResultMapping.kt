package unnamed

import android.app.Activity

/** Turns an activity's result into a result navigator's [Result3]. */
object ResultMapping {

    /** An OK result that the parser reads is a [Result3.Result]; a cancelled or empty one is [Result3.Idle]. */
    @JvmStatic
    fun <R> toResult(result: ActivityResult, parser: ResultParser<R>): Result3<R> {
        val value = if (result.resultCode == Activity.RESULT_OK) parser.parse(result.data) else null
        return if (value != null) Result3.Result(value) else Result3.Idle
    }
}
