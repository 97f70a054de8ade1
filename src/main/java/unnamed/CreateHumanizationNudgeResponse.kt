package unnamed

/**
 * The answer to creating a humanization nudge; it carries nothing that is read.
 */
class CreateHumanizationNudgeResponse
