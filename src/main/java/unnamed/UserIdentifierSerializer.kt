package unnamed

import com.twitter.util.user.UserIdentifier
import kotlinx.serialization.KSerializer

/**
 * kotlinx KSerializer for UserIdentifier, delegating every member to the wrapped
 * UserIdentifier.SERIALIZER.
 */
object UserIdentifierSerializer : KSerializer<UserIdentifier> by wrapSerializer(UserIdentifier.SERIALIZER)
