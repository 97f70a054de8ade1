package unnamed

/**
 * @param message The error message.
 */
class UnexpectedStateError(message: String) : Error(message)
