package unnamed

/**
 * The answer to disabling the user's account label; it carries nothing that is read.
 */
class DisabledAccountLabel
