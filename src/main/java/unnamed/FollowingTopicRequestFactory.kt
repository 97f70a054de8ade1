/*
 * Builds a model query filtered on is_following with the argument "1"; the args parameter is
 * ignored.
 */
package unnamed

class FollowingTopicRequestFactory : BindingFactory<Unit> {
    override fun create(args: Unit): ModelQuery.Builder =
            ModelQuery.Builder().where(ContentValueBuilder.equalsArg("is_following"), arrayOf("1"))
}
