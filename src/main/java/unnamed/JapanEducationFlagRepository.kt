package unnamed

import io.reactivex.Completable

class JapanEducationFlagRepository(
    private val japanEducationFlagDataSourceUpdate: HttpResultFetcher2,
    private val japanEducationFlagDataSourceQuery: HttpResultFetcher,
    private val userPreferences: Preferences
) : FlagRepository {

    private fun hasJapanComplianceFlag(response: EducationFlagsResponse): Boolean {
        return response.flags.any {
            it.flag == DmEducationFlagType.JAPAN_COMPLIANCE_PROMPT.key
        }
    }

    private fun applyQueryResult(flag: Boolean) = setComplianceAccepted(flag)

    private fun acceptCompliance(noValue: NoValue) = setComplianceAccepted(true)

    /**
     * Emits true, with no request, when the feature flag is off or acceptance is already stored.
     */
    override fun observeEnabled(): Single<Boolean> {
        // Do not show if the feature flag is disabled
        if (!DmFeatureFlags.isEducationFlagsPromptEnabled()) {
            return Single.just(true)
        }

        // Do not query the server if the user already accepted compliance
        return if (isComplianceAccepted()) {
            Single.just(true)
        } else {
            // The fetched result is emitted and also stored as the accepted value. After a true
            // result, later calls skip the query. After a false result, the next call queries
            // again.
            japanEducationFlagDataSourceQuery.fetch(NoValue).map {
                hasJapanComplianceFlag(it) // Check whether Japan compliance prompt needs to be show
            }.doOnSuccess {
                applyQueryResult(it) // Remember if the user does not need to see the compliance prompt
            }
        }
    }

    override fun setDmEducationFlag(dmEducationFlagType: String): Completable {
        // Acceptance is stored only after the update succeeds. A failed update leaves the
        // preference unchanged and passes the error to the Completable.
        return japanEducationFlagDataSourceUpdate.fetch(dmEducationFlagType).doOnSuccess {
            acceptCompliance(it) // Remember the user already accepted compliance
        }.ignoreElement()
    }

    public fun isComplianceAccepted(): Boolean {
        // Reads false when nothing has been stored yet.
        return userPreferences.getBoolean(DM_JAPAN_COMPLIANCE_ACCEPTED, false)
    }

    public fun setComplianceAccepted(z: Boolean) {
        // save() must run after putBoolean, or the written value is not kept.
        userPreferences.edit().apply {
            putBoolean(DM_JAPAN_COMPLIANCE_ACCEPTED, z)
            save()
        }
    }

    companion object {
        private const val DM_JAPAN_COMPLIANCE_ACCEPTED = "DM_JAPAN_COMPLIANCE_ACCEPTED"
    }
}
