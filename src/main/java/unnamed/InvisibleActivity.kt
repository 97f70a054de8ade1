package unnamed

/**
 * Marks an activity that shows no content of its own (it runs a step and finishes). Declares no
 * members.
 */
interface InvisibleActivity
