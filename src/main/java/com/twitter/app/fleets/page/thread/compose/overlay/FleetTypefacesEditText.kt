/*
 * An edit text with popup suggestions that attaches a watcher at construction, so the span from
 * its own text helper always covers the whole text.
 */
package com.twitter.app.fleets.page.thread.compose.overlay

import android.content.Context
import android.util.AttributeSet
import com.twitter.ui.autocomplete.PopupSuggestionEditText
import unnamed.SuggestionQuery
import unnamed.TextHelper
import unnamed.TimestampSource2

class FleetTypefacesEditText(context: Context, attrs: AttributeSet?) : PopupSuggestionEditText<SuggestionQuery, TimestampSource2>(context, attrs) {

    val textHelper = TextHelper(this)

    init {
        addTextChangedListener(FleetTypefacesTextWatcher(this))
    }
}
