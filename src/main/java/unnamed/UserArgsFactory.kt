/*
 * Creates a sold-tickets GraphQL request for the bound user, passing the string argument through
 * unchanged.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserArgsFactory(private val userIdentifier: UserIdentifier) :
    BaseResultRequest<String, ItemHolder, SoldTicketsGraphQlRequest>() {
    protected override fun createRequest(args: String): SoldTicketsGraphQlRequest {
        return SoldTicketsGraphQlRequest(userIdentifier, args)
    }
}
