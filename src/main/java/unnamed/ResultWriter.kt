package unnamed

import android.content.Intent

/** Puts a screen's result of type [E] into the Intent that it finishes with ([ResultParser] reads it back). */
interface ResultWriter<E> {
    fun putResult(intent: Intent, result: E)

    fun write(intent: Intent, data: E) = putResult(intent, data)
}
