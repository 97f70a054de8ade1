package unnamed

/**
 * A listener for one value, registered under an id in [ValueListeners]; its callback may be absent.
 */
class ValueListener2(val onValueChanged: ((String) -> Unit)?)
