/*
 * Implements CreatorApi by handing each call to one injected data source, mostly fetching with
 * UnitValue as the argument. Two eligibility fetches also push their successful results into a
 * shared relay, which getEvents exposes, so subscribers see ticketed-spaces and super-follows
 * eligibility results as they arrive. The two application calls build CreatorApplicationStatusArgs
 * inside runCatching and turn anything thrown into an errored SingleTask instead of throwing to
 * the caller.
 */
package unnamed

import io.reactivex.Observable

internal class CreatorEligibilityRepository(
    private val ticketedSpacesEligibilityDataSource: ViewerCreatorEligibilityQuery,
    private val superFollowsEligibilityDataSource: ViewerSuperFollowsEligibilityLoader,
    private val emailAndPhoneDataSource: UserEmailPhoneInfoFetcher,
    private val creatorStatusDataSource: UserStateLoader,
    private val creatorApplicationDataSource: UserViewModelFactory,
    private val stripeOnboardUrlDataSource: StripeOnboardUrlDataSource,
    private val purchasedAudioSpaceTicketsDataSource: UserRequestFetcher,
    private val createdAudioSpaceTicketsDataSource: UserScopedLoader,
    private val soldAudioSpaceTicketsDataSource: UserScopedFactory,
    private val soldPerTicketedSpacesDataSource: UserArgsFactory,
) : CreatorApi {

    /**
     * The relay is the shared state here; values reach it only from the doOnSuccess hooks below,
     * so nothing is emitted until getSummaries or getReports is subscribed and succeeds.
     */
    private val eligibilitySubject = EventRelay.create<CreatorEligibility>()
    /**
     * Typed as a plain Observable so callers can subscribe but cannot push values.
     */
    private val eligibilityObservable: Observable<CreatorEligibility> = eligibilitySubject

    private fun emitTicketedSpacesEligibility(eligibility: AudioSpacesSellerEligibility) {
        eligibilitySubject.accept(eligibility)
    }

    private fun emitSuperFollowsEligibility(eligibility: SuperFollowingEligibility) {
        eligibilitySubject.accept(eligibility)
    }

    override fun getProfileInfo(): SingleTask<CreatorApplicationStatus> = creatorStatusDataSource.fetch(UnitValue)

    /**
     * On success the eligibility is also sent to the relay for getEvents subscribers; a failed
     * fetch sends nothing there.
     */
    override fun getSummaries(): SingleTask<AudioSpacesSellerEligibility> = ticketedSpacesEligibilityDataSource
        .fetch(UnitValue)
        .doOnSuccess { emitTicketedSpacesEligibility(it) }

    override fun getReports() = superFollowsEligibilityDataSource
        .fetch(UnitValue)
        .doOnSuccess { emitSuperFollowsEligibility(it) }

    override fun getEvents(): Observable<CreatorEligibility> = eligibilityObservable

    override fun getStats() = stripeOnboardUrlDataSource.fetch(UnitValue)

    override fun getRatings() = emailAndPhoneDataSource.fetch(UnitValue)

    /**
     * restId is passed straight through as the fetch argument, unlike the other fetches, which
     * pass UnitValue.
     */
    override fun getCreatorById(restId: String): SingleTask<ItemHolder> = soldPerTicketedSpacesDataSource.fetch(restId)

    override fun getPromotions(): SingleTask<TaskPairHolder> = createdAudioSpaceTicketsDataSource.fetch(UnitValue)

    override fun getFeatured(): SingleTask<ItemHolder> = soldAudioSpaceTicketsDataSource.fetch(UnitValue)

    /**
     * A blank gender becomes null rather than a one-item list, and an empty ethnicity list becomes
     * null. For example, gender " " with ethnicity emptyList() gives genders = null and
     * ethnicities = null.
     */
    override fun searchCreators(
        purpose: String,
        gender: String,
        ethnicity: List<String>,
        categories: List<String>,
        platforms: List<String>
    ) = runCatching {
        // require throws IllegalArgumentException, which runCatching captures, so an empty
        // categories or platforms list yields SingleTask.error instead of an exception at the call
        // site.
        require(categories.isNotEmpty()) { "categories cannot be empty." }
        require(platforms.isNotEmpty()) { "platforms cannot be empty." }
        CreatorApplicationStatusArgs(
            categories = categories,
            platforms = platforms,
            genders = if (gender.isNotBlank()) listOf(gender) else null,
            ethnicities = ethnicity.ifEmpty { null },
            intendedUse = purpose,
            promotedFeature = PromotedFeature.SuperFollows,
        )
    }.fold(
        onSuccess = { creatorApplicationDataSource.fetch(it) },
        onFailure = { SingleTask.error(it) }
    )

    /**
     * Uses the same gender and ethnicity mapping as searchCreators, with no category or platform
     * checks and the AudioSpaceTickets feature; runCatching still catches anything thrown while
     * building the args.
     */
    override fun searchCreatorsByEthnicity(purpose: String, gender: String, ethnicity: List<String>) =
        runCatching {
            CreatorApplicationStatusArgs(
                genders = if (gender.isNotBlank()) listOf(gender) else null,
                ethnicities = ethnicity.ifEmpty { null },
                intendedUse = purpose,
                promotedFeature = PromotedFeature.AudioSpaceTickets,
            )
        }.fold(
            onSuccess = { creatorApplicationDataSource.fetch(it) },
            onFailure = { SingleTask.error(it) }
        )

}
