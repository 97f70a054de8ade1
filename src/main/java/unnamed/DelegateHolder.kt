package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Holds one AnnotatedString that callers read and replace through setDelegate.
 */
interface DelegateHolder {
    val delegate: AnnotatedString

    fun setDelegate(annotatedText: AnnotatedString)
}
