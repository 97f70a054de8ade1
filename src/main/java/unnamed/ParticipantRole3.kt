/*
 * Two participant roles whose toString returns a lowercase value, for example PUBLISHER prints
 * "publisher".
 */
package unnamed

enum class ParticipantRole3(private val value: String) {
    PUBLISHER("publisher"),
    SUBSCRIBER("subscriber");

    override fun toString(): String {
        return value
    }
}
