package unnamed

/**
 * The answer to deleting a profile's about module (and its venue); it carries nothing that is read.
 */
class DeleteAboutModuleResult
