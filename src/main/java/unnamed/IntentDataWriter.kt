package unnamed

import android.content.Intent

/** Puts a value into an intent's extras. */
interface IntentDataWriter<T> {
    fun putAdvancedFilters(intent: Intent, advancedFilters: T)
}
