/*
 * Converts StateModel.State to and from its string value for LoganSquare JSON. A null state is
 * written as null, and reading delegates to State.fromValue.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class StateStringConverter : StringBasedTypeConverter<StateModel.State>() {

    override fun convertToString(state: StateModel.State?): String? {
        return state?.let { it.value }
    }

    override fun getFromString(string: String?): StateModel.State? {
        return StateModel.State.fromValue(string)
    }
}
