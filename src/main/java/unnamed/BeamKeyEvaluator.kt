package unnamed

/**
 * The kind that the clip sheet's actions (`ClipAction`) share; declares no members, as no caller reads one.
 */
interface BeamKeyEvaluator
