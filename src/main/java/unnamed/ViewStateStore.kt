/*
 * Holds eight separate ViewStateValue instances, each made by ViewStateValue.create when the store
 * is built; the references are read-only, so a store keeps the same eight for its lifetime.
 */
package unnamed

class ViewStateStore {
    val firstState: ViewStateValue = ViewStateValue.create()
    val secondState: ViewStateValue = ViewStateValue.create()
    val thirdState: ViewStateValue = ViewStateValue.create()
    val fourthState: ViewStateValue = ViewStateValue.create()
    val fifthState: ViewStateValue = ViewStateValue.create()
    val sixthState: ViewStateValue = ViewStateValue.create()
    val seventhState: ViewStateValue = ViewStateValue.create()
    val eighthState: ViewStateValue = ViewStateValue.create()
}
