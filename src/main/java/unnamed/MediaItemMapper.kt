/*
 * Builds TicketInfo from Space metadata or a summary, or returns null without a ticket group id.
 * Summaries always report zero sold and no ticket.
 */
package unnamed

fun AudioSpaceMetadata.create(): TicketInfo? {
    val groupId: String = ticketGroupId ?: return null
    return TicketInfo(
        total = ticketTotal,
        sold = ticketSold,
        hasTicket = ticketHasPurchased,
        groupId = groupId,
        startedAt = startedAt
    )
}

fun AudioSpaceSummary.create(): TicketInfo? {
    val groupId = space().ticketGroupId() ?: return null
    return TicketInfo(
        total = space().ticketTotal(),
        sold = 0,
        hasTicket = false,
        groupId = groupId
    )
}
