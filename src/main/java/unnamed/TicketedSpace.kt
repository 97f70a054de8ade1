/*
 * Value type pairing a space id with a ticket id, equal when both match.
 */
package unnamed

data class TicketedSpace(val spaceId: String, val ticketId: String)
