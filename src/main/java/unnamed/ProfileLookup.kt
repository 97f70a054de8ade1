/*
 * Queries a profile on the background scheduler and maps each result to an optional that is absent
 * when the result reports no value.
 */
package unnamed

import io.reactivex.Single

class ProfileLookup(private val source: ProfileSource) {

    private fun toOptional(result: Result8): NullableOptional<UserBusinessEditableModules> {
        return if (result.hasValue()) OptionalUtils.of(result.value) else NullableOptional.absent()
    }

    fun fetchProfile(profileId: String): Single<NullableOptional<UserBusinessEditableModules>> {
        return source.querySingle(profileId).subscribeOn(AppSchedulers.background()).map { result ->
            toOptional(result)
        }
    }
}
