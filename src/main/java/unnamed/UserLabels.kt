/*
 * Returns the first non-empty category name for professional users flagged primary-category,
 * otherwise an empty string.
 */
package unnamed

object UserLabels {
    @JvmStatic
    fun getUserLabel(user: TwitterUser): String {
        return when {
            user.hasProfessional() && user.professional?.primaryCategoryFlag == true ->
                user.professional?.categoryList?.firstOrNull { it.name.isNotEmpty() }?.name ?: ""
            else -> ""
        }
    }
}
