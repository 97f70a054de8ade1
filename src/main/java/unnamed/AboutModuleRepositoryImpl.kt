package unnamed

import com.twitter.util.InvalidDataException
import com.twitter.util.user.UserIdentifier
import java.io.IOException
import io.reactivex.Completable

/**
 * Account-type and category changes go through executeRequest, which stores the returned user
 * locally. Module create, update and delete instead turn a failed result into an
 * InvalidDataException.
 */
class AboutModuleRepositoryImpl(
    private val switchProfessionalTypeNetworkDataSource: SwitchProfessionalTypeDataSource,
    private val switchToPersonalAcctNetworkDataSource: SwitchToPersonalDataSource,
    private val updateCategoryDisplayNetworkDataSource: ServerResultRequest,
    private val userStore: UserStore,
    private val contentUriNotifier: UriNotifier,
    private val userInfo: UserInfo,
    private val logger: ProfileEventLogger,
    private val updateModuleVisibilityDataSource: UserBusinessModulesRequest,
    private val createAboutModuleDataSource: CreateAboutModuleDataSource,
    private val deleteAboutModuleDataSource: EntityListRequest,
    private val updateAboutModuleDataSource: UpdateAboutModuleDataSource,
) : VenueModuleManager {
    /**
     * Updates a rich user module with new Venue Information
     */
    override fun createModule(
        moduleId: String,
        venueData: BusinessVenueInput,
        config: AboutProfileSmsCallConfig
    ): Single<NullableOptional<ValidationError>> =
        updateAboutModuleDataSource
            .execute(UpdateAboutModuleRequest(moduleId, venueData, config))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::logUpdateAboutModuleStart)
            .doOnSuccess(::logUpdateAboutModuleResult)
            .map(::toAboutModuleResult)

    /**
     * Creates a rich user module with the Venue Information
     */
    override fun updateModuleOnCreation(
        venueData: BusinessVenueInput,
        config: AboutProfileSmsCallConfig,
        visibleOnCreation: Boolean
    ): Single<NullableOptional<ValidationError>> =
        createAboutModuleDataSource.execute(
            CreateAboutModuleRequest(
                venueData = venueData,
                config = config,
                visibleOnCreation = visibleOnCreation
            )
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::logCreateAboutModuleStart)
            .doOnSuccess(::logCreateAboutModuleResult)
            .map(::toAboutModuleResult)

    /**
     * Remove any rich user modules with the venue Information
     */
    override fun removeModule(moduleId: String): Completable =
        deleteAboutModuleDataSource
            .execute(moduleId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::logDeleteAboutModuleStart)
            .doOnSuccess(::logDeleteAboutModuleResult)
            .map(::checkDeleteResult)
            .ignoreElement()

    /**
     * Updates the category display to be shown or hidden based on @param enable
     * and apply the changes to the local state of the user
     */
    override fun setEnabled(enable: Boolean): Completable =
        executeRequest(
            requestType = RequestType.UPDATE_CATEGORY_DISPLAY,
            request = updateCategoryDisplayNetworkDataSource.execute(
                UpdateCategoryDisplayParams(
                    targetUserId = UserIdentifier.current,
                    showCategory = enable
                )
            )
        )

    /**
     * Switch the user account to a different professional account type
     */
    override fun updateProfessionalType(professionalType: AccountType): Completable =
        executeRequest(
            requestType = RequestType.fromProfessionalType(professionalType),
            request = switchProfessionalTypeNetworkDataSource.execute(
                SwitchProfessionalTypeRequest(
                    targetUserId = UserIdentifier.current,
                    newProfessionalType = professionalType
                )
            )
        )

    /**
     * Reset the user account type to a personal account.
     */
    override fun reset(): Completable =
        executeRequest(
            requestType = RequestType.UPDATE_TO_PERSONAL,
            request = switchToPersonalAcctNetworkDataSource.execute(
                SwitchToPersonalRequest(
                    targetUserId = UserIdentifier.current,
                )
            )
        )

    /**
     * Unlike the other module calls, this one logs nothing, and a failed result becomes an empty
     * optional rather than an error.
     */
    override fun observeModuleState(
        moduleId: String,
        enabledForDisplay: Boolean,
    ): Single<NullableOptional<UserBusinessEditableModules>> =
        updateModuleVisibilityDataSource
            .execute(
                UserUpdateModuleVisibilityParams(
                    moduleId = moduleId,
                    enabledForDisplay = enabledForDisplay
                )
            )
            .subscribeOn(Schedulers.io())
            .map(::toOptionalResult)

    /**
     * Collect Logs revolving the update request
     */
    private fun logUpdateAboutModuleStart(disposable: Disposable) =
        logger.logStart(RequestType.UPDATE_ABOUT_MODULE)

    /**
     * Runs for every emitted Result, including failed ones, before the failure is turned into an
     * exception in map.
     */
    private fun logUpdateAboutModuleResult(result: Result<*, *>) =
        if (result.isSuccess) logger.logSuccess(RequestType.UPDATE_ABOUT_MODULE)
        else logger.logFailure(RequestType.UPDATE_ABOUT_MODULE)

    /**
     * Wraps the value of a successful result in an optional, otherwise returns an empty one
     */
    private fun toOptionalResult(
        result: Result<UserBusinessEditableModules, EntityList>
    ): NullableOptional<UserBusinessEditableModules> =
        if (result.isSuccess) NullableOptional.of(result.value)
        else NullableOptional.empty()

    /**
     * Taking a RequestType and a single perform a change
     * of user information to the server
     */
    private fun executeRequest(
        requestType: RequestType,
        request: Single<Result<TwitterRequest, EntityList>>
    ) = request
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { logRequestStart(requestType, it) }
        .map { extractUserUpdate(requestType, it) }
        .map { saveUserAndFinish(requestType, it) }
        .ignoreElement()

    private fun logRequestStart(requestType: RequestType, disposable: Disposable) =
        logger.logStart(requestType)

    private fun extractUserUpdate(
        requestType: RequestType,
        it: Result<TwitterRequest, EntityList>
    ) = extractUser(it, requestType)

    /**
     * Discards writeUser's result so the step emits Unit for ignoreElement; any failure surfaces
     * as a thrown exception.
     */
    private fun saveUserAndFinish(requestType: RequestType, it: TwitterUser) =
        writeUser(it, requestType).let { Unit }

    /**
     * Takes a twitter user and update the saved user in user scheme
     */
    private fun writeUser(
        user: TwitterUser,
        requestType: RequestType
    ) {
        // The store is written before userInfo is updated, so the in-memory user only changes once
        // persistence succeeded.
        if (!userStore.write(
                Query(
                    UserStore.WriteParams.Builder()
                        .ownerId(UserIdentifier.current.id)
                        .flags(1)
                        .notifier(contentUriNotifier)
                        .build(), listOf(user)
                )
            )
        ) {
            // Throwing here errors the Completable returned by executeRequest, and logs a write
            // failure rather than a request failure.
            logger.logWriteFailure(requestType)
            throw IOException("failed to write user")
        } else {
            // Notifications queued through contentUriNotifier during the write are released only
            // after it succeeded.
            contentUriNotifier.flushNotifications()
            userInfo.withUser(user)
        }
    }

    /**
     * Collects logs on the result about module
     */
    private fun logCreateAboutModuleStart(disposable: Disposable) =
        logger.logStart(RequestType.CREATE_ABOUT_MODULE)

    private fun logCreateAboutModuleResult(result: Result<*, *>) =
        if (result.isSuccess) logger.logSuccess(RequestType.CREATE_ABOUT_MODULE)
        else logger.logFailure(RequestType.CREATE_ABOUT_MODULE)

    private fun logDeleteAboutModuleStart(disposable: Disposable) =
        logger.logStart(RequestType.DELETE_ABOUT_MODULE)

    private fun logDeleteAboutModuleResult(result: Result<*, *>) =
        if (result.isSuccess) logger.logSuccess(RequestType.DELETE_ABOUT_MODULE)
        else logger.logFailure(RequestType.DELETE_ABOUT_MODULE)

    /**
     * Checks if the result of a delete is a success or and invalid data
     */
    private fun checkDeleteResult(result: Result<*, *>): Unit =
        when {
            result.isSuccess -> Unit
            else -> (result.error as EntityList).message().let {
                throw InvalidDataException(it)
            }
        }

    /**
     * Retrieves the result of an update from the
     * about module and manages the any invalid data error from error list
     */
    private fun toAboutModuleResult(
        result: Result<AboutModuleResponse, EntityList>
    ) = when {
        // A failed result throws here, so the empty optional below only covers successful
        // responses that are not AboutModuleResponse.Success.
        !result.isSuccess -> throw InvalidDataException(result.error.message())
        else -> result.value
    }.let {
        // Only a Success response carries a validation error to report.
        if (result.isSuccess && it is AboutModuleResponse.Success) NullableOptional.of(it.validationError)
        else NullableOptional.empty()
    }

    /**
     * Will take a twitter request parse it along
     * with the responses if it is a success by extracting the user.
     * Otherwise, it will throw an IOException
     */
    private fun extractUser(response: Result<TwitterRequest, EntityList>, requestType: RequestType): TwitterUser =
        when {
            // Success is logged before parsing, so a response that parses to null logs both
            // success and a null user, then fails with IOException.
            response.isSuccess -> {
                logger.logSuccess(requestType)
                response.value.let { UserResponseParser.parse(it) }.also {
                    if (it == null) logger.logNullUser(requestType)
                }
            }
            else -> {
                // Returning null falls through to the IOException below, as a null parse does.
                logger.logFailure(requestType)
                null
            }
        } ?: throw IOException("user update request failed")

}
