/*
 * Wraps a TransitionData as the data of a MergeableOptions subclass that is visible only within
 * this file.
 */
package unnamed

private class DataState(override val data: TransitionData): MergeableOptions()
