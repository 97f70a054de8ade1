package unnamed;

import tv.periscope.android.api.service.hydra.GuestServiceInteractor;
import dagger.internal.Preconditions;

public final class  GuestServiceProvider implements Provider3<HydraGuestServiceApi2> {

  public static HydraGuestServiceApi2 provideGuestService(
      ParticipantManager participantManager, GuestServiceInteractor guestServiceInteractor,
      LastSessionTracker sessionTracker) {
    // Builds the service from the three dependencies, then passes it through
    // Preconditions.checkNotNull before returning it.
    return Preconditions.checkNotNull(HydraGuestServiceFactory.create(participantManager, guestServiceInteractor, sessionTracker));
  }
}
