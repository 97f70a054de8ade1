/*
 * Ignores the incoming ticket info, null included, and returns the one fixed at construction.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.TicketInfo

internal class ConstantStateMapper(
    private val ticketInfo: TicketInfo
) : (TicketInfo?) -> TicketInfo {

    override fun invoke(state: TicketInfo?): TicketInfo = ticketInfo
}
