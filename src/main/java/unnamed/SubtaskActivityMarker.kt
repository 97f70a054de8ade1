package unnamed

/**
 * Marks an activity that hosts one onboarding subtask. Declares no members.
 */
interface SubtaskActivityMarker
