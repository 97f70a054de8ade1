/*
 * Declares a dependency-injection component that hands out a GuestServiceController. Its Builder
 * takes a session repository, a status cache, a custom IP and an interactor, then build() produces
 * the component. Each setter returns the Builder, so the calls can be chained before build().
 */
package tv.periscope.android.hydra.guestservice.di

import tv.periscope.android.api.service.hydra.GuestServiceInteractor

import unnamed.GuestServiceController
import unnamed.GuestStatusCache
import unnamed.GuestServiceSessionRepository

interface GuestServiceComponent {

    fun getGuestServiceController(): GuestServiceController

    interface Builder {
        fun setGuestServiceSessionRepository(
            guestServiceSessionRepository: GuestServiceSessionRepository
        ): Builder

        fun setGuestStatusCache(
            guestStatusCache: GuestStatusCache
        ): Builder

        fun setCustomIp(
            customIP: String
        ): Builder

        fun setInteractor(
            guestServiceInteractor: GuestServiceInteractor
        ): Builder

        fun build(): GuestServiceComponent
    }
}
