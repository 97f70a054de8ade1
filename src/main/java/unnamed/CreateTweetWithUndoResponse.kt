package unnamed

/**
 * The answer to creating a tweet with undo; it carries nothing that is read.
 */
class CreateTweetWithUndoResponse
