/*
 * After every edit, applies the helper's current span across the entire text.
 */
package com.twitter.app.fleets.page.thread.compose.overlay

import android.text.Editable
import android.text.Spannable
import unnamed.SimpleTextWatcher

class FleetTypefacesTextWatcher internal constructor(private val editText: FleetTypefacesEditText) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // The span runs from 0 to the full length, so the edited text is covered again even if the
        // last edit added to its end.
        s.setSpan(editText.textHelper.currentSpan(), 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
