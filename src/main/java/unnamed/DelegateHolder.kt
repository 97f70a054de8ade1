package unnamed

/**
 * Holds one AnnotatedText that callers read and replace through setDelegate.
 */
interface DelegateHolder {
    val delegate: AnnotatedText

    fun setDelegate(annotatedText: AnnotatedText)
}
