/*
 * Reports typeahead submissions to an optional result listener and accepts only typeahead type 0.
 */
package unnamed

import android.view.MenuItem

import com.twitter.ui.widget.PopupEditText

/** Handles events from typeahead.  */
class TypeaheadEventHandler : TypeaheadAdapter {
    override fun onSubmit(
            item: MenuItem?,
            text: PopupEditText?,
            receiver: TypeaheadReceiver,
            resultListener: TypeaheadResultListener?,
            association: ScribeAssociation,
            query: String,
            resultCount: Int,
            querySource: String,
            loadTimeMs: Long,
    ) {
        // With a null listener the submission does nothing; otherwise the listener gets the query,
        // result count, association, source and load time.
        if (resultListener != null) {
            resultListener.onResult(
                    query,
                    resultCount,
                    association,
                    querySource,
                    loadTimeMs
            )
        }
    }

    override fun isSupported(typeaheadType: Int): Boolean {
        return typeaheadType == 0
    }
}
