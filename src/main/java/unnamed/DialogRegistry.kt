/*
 * Keeps at most one open-dialog record per tag, each with its own publish subject for results, so
 * dialogs sharing a tag share one result stream.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

internal class DialogRegistry {

    data class OpenDialog(
        val tag: String,
        val resultExtractor: FragmentResultProvider,
        val resultSubject: PublishSubject<Any> = PublishSubject.create()
    )

    private val openDialogs = mutableMapOf<String, OpenDialog>()

    /**
     * A tag already present returns its stored record, and the passed extractor is ignored.
     */
    fun getOrCreate(
        tag: String,
        extractor: FragmentResultProvider
    ): OpenDialog = openDialogs.getOrPut(tag) { OpenDialog(tag, extractor) }

    fun remove(tag: String): OpenDialog? = openDialogs.remove(tag)

    /**
     * Returns a copy, so later adds or removes do not change it.
     */
    fun getDialogs(): Set<OpenDialog> = openDialogs.values.toSet()
}
