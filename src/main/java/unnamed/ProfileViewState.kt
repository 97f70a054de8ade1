/*
 * View state for a profile whose isIncomplete flag reports missing profile details.
 */
package unnamed

data class ProfileViewState(val user: TwitterUser? = null, val emailAndPhone: TaskPairHolder? = null, val tfaEnabled: Boolean? = null) : ViewState2 {

    /**
     * Uses non-short-circuit or; a null user makes every field check true, while a null tfaEnabled
     * counts as complete.
     */
    val isIncomplete: Boolean = (tfaEnabled == false) or user?.profileDescription?.text.isNullOrBlank() or user?.location.isNullOrBlank() or user?.profileHeaderImageUrl.isNullOrBlank() or user?.profileImageUrl.isNullOrBlank() or emailAndPhone?.items.isNullOrEmpty()
}
