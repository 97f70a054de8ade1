package unnamed

/** The layout of the pronouns editor, from which its view graph makes the screen's view. */
object EditPronounsDataProviderFactory {
    @JvmField
    val editPronouns: Int = R.layout.edit_pronouns
}
