package unnamed

import android.view.KeyEvent

// A back key event of this event type cancels the current text selection.
internal fun KeyEvent.cancelsTextSelection(): Boolean {
    // Any other key code returns false without evaluating the second check.
    return keyCode == KeyEvent.KEYCODE_BACK && iel.e(jel.b(this), iel.Companion.b())
}

fun noop() {
}
