/*
 * Holds the state for an onboarding likes prompt: red and gray heart counts, an optional image URL
 * and optional title and description entity maps. equals, hashCode and toString each use all five
 * properties, as a data class would.
 */
package unnamed

class OnboardingLikesStartPromptViewState(
    val numRedHearts: Int,
    val numGrayHearts: Int,
    val imageUrl: String?,
    val title: BaseEntityMap<RangedEntity>?,
    val description: BaseEntityMap<RangedEntity>?
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingLikesStartPromptViewState) return false

        if (numRedHearts != other.numRedHearts) return false
        if (numGrayHearts != other.numGrayHearts) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Each property is combined with a factor of 31, and null counts as 0. The same fields as
     * equals are used, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = numRedHearts
        result = 31 * result + numGrayHearts
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardingLikesStartPromptViewState(numRedHearts=$numRedHearts, " +
            "numGrayHearts=$numGrayHearts, imageUrl=$imageUrl, title=$title, description=$description)"
    }
}
