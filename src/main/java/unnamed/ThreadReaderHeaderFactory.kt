/*
 * Default method describing the thread reader header component: its view model key with an empty
 * qualifier, a fixed named key and the view binder scope.
 */
package unnamed

import com.twitter.longform.threadreader.implementation.ThreadReaderHeaderViewModel

interface ThreadReaderHeaderFactory {
    fun createComponentContents(): ComponentContents {
        val scope = ViewBinderScope.Instance
        val key = ComponentKey.Named("ThreadReaderHeader")
        return ComponentContents(
                ViewModelKey(ThreadReaderHeaderViewModel::class.java, ""),
                key,
                scope
        )
    }
}
