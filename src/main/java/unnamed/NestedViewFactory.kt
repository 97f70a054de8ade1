package unnamed

/** Makes the custom view that an expanded nudge shows inside its sheet; no caller asks one for a view yet. */
interface NestedViewFactory

/** The nudge sheet's default: an expanded nudge with no custom view of its own. */
object DefaultNestedViewFactory : NestedViewFactory
