package unnamed

/**
 * What a post's translation view tells of a click on its link (`TranslationObjectGraph.Builder`); declares no members, as no caller calls one.
 */
interface LinkClickListener
