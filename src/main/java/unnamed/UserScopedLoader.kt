/*
 * Ignores the UnitValue argument and builds each CreatedTicketedSpacesSliceQuery for the user
 * identifier given at construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserScopedLoader(private val userIdentifier: UserIdentifier) : BaseResultRequest<UnitValue, ItemListHolder, CreatedTicketedSpacesSliceQuery>() {

    override fun createRequest(args: UnitValue): CreatedTicketedSpacesSliceQuery {
        return CreatedTicketedSpacesSliceQuery(userIdentifier)
    }
}
