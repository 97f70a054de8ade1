/*
 * Writes one EligibilityState event into the JSON body as a few named fields. writeBody picks a
 * private writer by the event's subtype, and each writer adds its fields to the JsonOutputWriter
 * it is given.
 */
package unnamed

import java.io.IOException

data class CreatorScribeItem(private val event: EligibilityState) : ScribeItem() {
    @Throws(IOException::class)
    override fun writeBody(gen: JsonOutputWriter) {
        // Subtypes not listed here fall to else, which writes no fields, so their body stays
        // empty.
        when (val x = event) {
            is EligibilityState.OpenedEligibility -> writeEligibility(x, gen)
            is EligibilityState.OpenedProfile -> writeProfile(x, gen)
            is EligibilityState.CreateTicketAdd -> writeTicketGroup(x, gen)
            is EligibilityState.TicketPurchaseOpen -> writeTicketsState(x, gen)
            else -> Unit
        }
    }

    @Throws(IOException::class)
    private fun writeTicketGroup(ticketAdd: EligibilityState.CreateTicketAdd, gen: JsonOutputWriter) {
        gen.writeNumberField("price", ticketAdd.price)
        // The quantity is written as an int and the price as a number, so the two types are not
        // interchangeable here.
        gen.writeIntField("quantity", ticketAdd.quantity)
        gen.writeStringField("ticket_group_id", ticketAdd.groupId)
    }

    @Throws(IOException::class)
    private fun writeEligibility(eligibility: EligibilityState.OpenedEligibility, gen: JsonOutputWriter) {
        gen.writeStringField("eligibility", if (eligibility.isEligible) "Eligible" else "Ineligible")
    }

    @Throws(IOException::class)
    private fun writeProfile(profile: EligibilityState.OpenedProfile, gen: JsonOutputWriter) {
        // An empty missingFields list gives "Complete" and no "missing" array; for example, two
        // missing fields give "Incomplete" and then a two-element array of their toString values.
        gen.writeStringField("profile", if (profile.missingFields.isEmpty()) "Complete" else "Incomplete")

        if (!profile.missingFields.isEmpty()) {
            gen.writeArrayFieldStart("missing")
            // Each entry is written as its toString(), so the array holds strings whatever the
            // element type is.
            profile.missingFields.forEach { gen.writeString(it.toString()) }
            gen.writeEndArray()
        }
    }

    @Throws(IOException::class)
    private fun writeTicketsState(ticketPurchase: EligibilityState.TicketPurchaseOpen, gen: JsonOutputWriter) {
        // This when is used as an expression with no else, so it must cover every TicketSaleState;
        // a new state needs its own key here. SaleEnded maps to "sales_ended", not to its own
        // name.
        val key = when (ticketPurchase.state) {
            TicketSaleState.Selling -> "selling"
            TicketSaleState.SoldOut -> "sold_out"
            TicketSaleState.SaleEnded -> "sales_ended"
        }
        gen.writeStringField("tickets_state", key)
    }
}
