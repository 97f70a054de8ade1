package unnamed

/**
 * Creator data queries; every method except getEvents returns an AsyncResult.
 */
interface CreatorApi {
    fun getCreatorById(restId: String): AsyncResult<ItemHolder>

    fun getEvents(): io.reactivex.Observable<FollowingEligibility>

    fun getFeatured(): AsyncResult<ItemHolder>

    fun getProfileInfo(): AsyncResult<CreatorApplicationStatus>

    fun getPromotions(): AsyncResult<TaskPairHolder>

    fun getRatings(): AsyncResult<ItemListHolder>

    fun getReports(): AsyncResult<FollowingEligibility.SuperFollowingEligibility>

    fun getStats(): AsyncResult<CreatorStats>

    fun getSummaries(): AsyncResult<FollowingEligibility.AudioSpacesSellerEligibility>

    fun searchCreators(purpose: String, gender: String, ethnicity: List<String>, categories: List<String>, platforms: List<String>): AsyncResult<ConstantFunction>

    /**
     * A narrower search that takes only purpose, gender and ethnicity.
     */
    fun searchCreatorsByEthnicity(purpose: String, gender: String, ethnicity: List<String>): AsyncResult<ConstantFunction>
}
