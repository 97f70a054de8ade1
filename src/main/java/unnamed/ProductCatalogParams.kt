/*
 * Holds three catalog inputs with hand-written value semantics. Two instances are equal when
 * owner, category and environment are all equal. hashCode mixes the same three fields with
 * multiplier 31, so equal objects hash alike.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

public class ProductCatalogParams(
	public val ownerId: UserIdentifier,
	public val categoryInput: ProductType,
	public val environmentInput: ApiEnvironment,
) {
	override fun equals(other: Any?): Boolean = when {
		this === other -> true
		other !is ProductCatalogParams -> false
		else ->
			ownerId == other.ownerId && categoryInput == other.categoryInput &&
				environmentInput == other.environmentInput
	}

	override fun hashCode(): Int =
		((ownerId.hashCode() * 31) + categoryInput.hashCode()) * 31 + environmentInput.hashCode()

	override fun toString(): String =
		"ProductCatalogParams(" +
			"ownerId=$ownerId, categoryInput=$categoryInput, " +
			"environmentInput=$environmentInput)"
}
