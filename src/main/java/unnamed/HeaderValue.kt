package unnamed

/**
 * The value of a page's header (`PageData.HeaderInfo`); declares no members, as no caller reads one.
 */
interface HeaderValue
