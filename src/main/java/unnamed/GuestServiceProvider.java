package unnamed;

import tv.periscope.android.api.service.hydra.GuestServiceInteractor;

public final class  GuestServiceProvider implements Provider3<HydraGuestServiceApi2> {

  public static HydraGuestServiceApi2 provideGuestService(
      ParticipantManager participantManager, GuestServiceInteractor guestServiceInteractor,
      LastSessionTracker sessionTracker) {
    // Builds the service from the three dependencies, then passes it through
    // ProviderUtils3.singleton before returning it.
    return ProviderUtils3.singleton(HydraGuestServiceFactory.create(participantManager, guestServiceInteractor, sessionTracker));
  }
}
