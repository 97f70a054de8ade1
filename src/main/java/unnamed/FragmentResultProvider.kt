package unnamed

/** Resolves a result for a fragment. */
interface FragmentResultProvider {
    /**
     * Default that resolves no result for any dialog; it always returns null.
     */
    object NullFragmentResultProvider : FragmentResultProvider {
        override fun resolveFragmentResult(fragment: ConversationLabelDialog): Any? = null
    }

    fun resolveFragmentResult(fragment: ConversationLabelDialog): Any?
}
