/*
 * Callback that receives a user identifier, a nullable string result and card data.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserStringCallback {
        fun handleResult(identifier: UserIdentifier, result: String?, cookies: CardData)
}
