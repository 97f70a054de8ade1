/*
 * Supplies default factories for the folder list: an action subject, a view-model binder keyed by
 * the FolderListViewModel class and gated on isEnabledValue, and a view-delegate binder built from
 * the factory's create.
 */
package unnamed

import com.twitter.app.bookmarks.folders.list.FolderListViewModel
import io.reactivex.subjects.PublishSubject

interface FolderListFeature {
    /**
     * Each call returns a new subject, so callers that share one stream must keep a single
     * instance.
     */
    fun createSubject(): PublishSubject<FolderAction3> {
        val subject: PublishSubject<FolderAction3> = PublishSubject.create()
        return subject
    }

    fun createViewModelProvider(): ViewBinder7<*, *> {
        return ViewStubBinders.bindByKClass(
                FolderListViewModel::class, { it.isEnabledValue() }
        )
    }

    fun createViewDelegate(factory: FolderListViewDelegate.Factory): ViewBinder7<*, *> {
        return createViewDelegateBinder(factory::create)
    }
}
