/*
 * Property reference to TicketViewState.ticketCreationEnabled, with getter signature
 * getTicketCreationEnabled()Z; get casts its argument to TicketViewState and returns the flag as a
 * boxed Boolean, and one shared instance is kept in instance.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TicketCreationEnabledProperty extends
    PropertyReferenceBase {
    public static final TicketCreationEnabledProperty instance = new TicketCreationEnabledProperty();

    public TicketCreationEnabledProperty() {
        super(0, TicketViewState.class,
            "ticketCreationEnabled", "getTicketCreationEnabled()Z");
    }

    @Override
    @Nullable
    public final Object get(
        @Nullable final Object obj
    ) {
        return ((TicketViewState) obj).ticketCreationEnabled;
    }
}
