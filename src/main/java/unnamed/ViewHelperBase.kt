package unnamed

/**
 * A helper that works on one view, such as ViewAutofillHelper.
 */
interface ViewHelperBase
