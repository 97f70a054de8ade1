package unnamed

import io.reactivex.Observable

/**
 * Publishes the category topic ids set through [setCategoryTopic].
 */
internal class CategoryTopicStore : ReactiveSubject<String>() {

  /**
   * Passes the id on as given, with no validation or deduplication here.
   */
  fun setCategoryTopic(categoryTopicId: String) {
    emit(categoryTopicId)
  }

  fun observeCategoryTopic(): Observable<String> = observe()
}
