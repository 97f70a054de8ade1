/*
 * Value holder wrapping one InteractionType, with equality and hash code based only on that model;
 * its toString prints a label different from the class name.
 */
package unnamed

class DeviceDecisionsSignal constructor(model: InteractionType) {
    val model: InteractionType = model

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DeviceDecisionsSignal) {
            return false
        }

        return model == other.model
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "OpenbackDeviceDecisionsSignal(model=$model)"
    }
}
