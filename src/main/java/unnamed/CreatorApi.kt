/*
 * Declares creator data queries, most producing one asynchronous result, alongside one event
 * stream and two filtered creator searches.
 */
package unnamed

import io.reactivex.Single

/**
 * Creator data queries; every method except getEvents returns a Single.
 */
interface CreatorApi {
    fun getCreatorById(restId: String): Single<ItemHolder>

    /**
     * This is the only Observable query, so it can deliver several values over time.
     */
    fun getEvents(): io.reactivex.Observable<FollowingEligibility>

    fun getFeatured(): Single<ItemHolder>

    fun getProfileInfo(): Single<CreatorApplicationStatus>

    fun getPromotions(): Single<TaskPairHolder>

    fun getRatings(): Single<ItemListHolder>

    fun getReports(): Single<FollowingEligibility.SuperFollowingEligibility>

    fun getStats(): Single<CreatorStats>

    fun getSummaries(): Single<FollowingEligibility.AudioSpacesSellerEligibility>

    /**
     * Filters by purpose and gender plus lists of ethnicities, categories and platforms; the
     * result type carries no parsed creator data.
     */
    fun searchCreators(purpose: String, gender: String, ethnicity: List<String>, categories: List<String>, platforms: List<String>): Single<ConstantFunction>

    /**
     * Same search as searchCreators without the category and platform lists.
     */
    fun searchCreatorsByEthnicity(purpose: String, gender: String, ethnicity: List<String>): Single<ConstantFunction>
}
