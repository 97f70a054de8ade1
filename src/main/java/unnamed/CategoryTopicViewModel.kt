/*
 * Keeps the category and topic arguments as a stream. setArgs emits each pair through the
 * inherited ReactiveSubject, and observeState returns the stream of those emissions.
 */
package unnamed

import io.reactivex.Observable

class CategoryTopicViewModel : ReactiveSubject<CategoryTopicViewModel.CategoryTopicArgs>() {

    data class CategoryTopicArgs(
        val categoryId: String,
        val topicId: String,
    ) {
        override fun toString(): String = "Args(categoryId=$categoryId, topicId=$topicId)"
    }

    fun observeState(): Observable<CategoryTopicArgs> {
        return observeItems()
    }

    fun setArgs(args: CategoryTopicArgs) {
        emit(args)
    }
}
