package unnamed

/**
 * The result that a content view hands back to the screen that started it for a result; it
 * travels in the result Intent's extras as its serializable form ([ArgsDecoder]).
 */
interface NavigationResult
