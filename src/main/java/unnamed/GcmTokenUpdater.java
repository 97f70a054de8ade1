/*
 * Holds an app context and two event keys. The first is a section created from "jobs" and
 * "gcm_token_update". The second is a "gcm_registration" component nested under that section, so
 * the section has to be built first.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class GcmTokenUpdater {

    @NonNull public final AppContext context;
    @NonNull public final EventSection tokenUpdateJob;
    @NonNull public final EventComponent registrationJob;

    public GcmTokenUpdater(@NonNull AppContext context) {
        this.context = context;
        EventSections.Companion.getClass();
        tokenUpdateJob = EventSections.Companion.create("jobs", "gcm_token_update");
        EventComponents.Companion.getClass();
        registrationJob = EventComponents.Companion.create(tokenUpdateJob, "gcm_registration");
    }

}
