/*
 * Declares one read-write LabeledItem2 state property for implementers.
 */
package unnamed

public interface StateHolder3 {
    var state: LabeledItem2
}
