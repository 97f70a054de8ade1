/*
 * Contract for managing venue modules: toggling them, creating one by id or on creation, removing,
 * resetting, updating the professional type, and reading a module's editable state. Mutations
 * report completion as Completable, and creation results are an optional ValidationError.
 */
package unnamed

import io.reactivex.Completable

interface VenueModuleManager {
    fun setEnabled(enable: Boolean): Completable

    fun createModule(
        moduleId: String,
        venueData: BusinessVenueInput?,
        config: AboutProfileSmsCallConfig?
    ): Single<Optional<ValidationError>>

    fun removeModule(moduleId: String): Completable

    fun reset(): Completable

    fun createModuleOnCreation(
        venueData: BusinessVenueInput?,
        config: AboutProfileSmsCallConfig?,
        visibleOnCreation: Boolean
    ): Single<Optional<ValidationError>>

    fun updateProfessionalType(professionalType: AccountType): Completable

    fun observeModuleState(
        moduleId: String,
        enabledForDisplay: Boolean
    ): Single<Optional<UserBusinessEditableModules>>
}
