/*
 * Builds a Dagger guest service component from the interactor, the session tracker, the status
 * tracker and an optional custom IP. It returns only the guest service client that the component
 * provides. A new component is built on every call, so nothing is kept between calls.
 */
package unnamed

import tv.periscope.android.api.service.hydra.GuestServiceInteractor
import tv.periscope.android.hydra.guestservice.di.DaggerGuestServiceComponent

object GuestServiceComponentProvider {

    fun createGuestServiceComponent(
        interactor: GuestServiceInteractor,
        guestServiceSessionRepository: LastSessionTracker,
        guestStatusCache: GuestStatusTracker,
        customIp: String?
    ): GuestServiceClient {
        return DaggerGuestServiceComponent.builder()
            .interactor(interactor)
            .guestServiceSessionRepository(guestServiceSessionRepository)
            .guestStatusCache(guestStatusCache)
            .customIp(customIp)
            .build()
            .guestServiceClient()
    }
}
