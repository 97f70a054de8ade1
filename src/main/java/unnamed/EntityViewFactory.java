/*
 * Picks a view object for an entity by its runtime type and passes the user id and HTTP headers
 * along to it.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public class EntityViewFactory implements EntityViewFactoryImpl<EntityHolder, UserIdentifier, Map<String, String>, NullableOptional<BaseUserFetcher>> {

    @Override
    public NullableOptional<BaseUserFetcher> create(EntityHolder entityHolder,
                                                    UserIdentifier userId,
                                                    Map<String, String> httpHeaders) {
        Object entity = entityHolder.getEntity();
        if (entity instanceof UserEntity) {
            return NullableOptional.of(new UserEntityView(userId, (UserEntity) ObjectUtils.requireNonNull(entity), httpHeaders));
        }
        if (entity instanceof ListEntity) {
            return NullableOptional.of(new ListEntityView(userId, (ListEntity) ObjectUtils.requireNonNull(entity), httpHeaders));
        }

        // A null entity, or any type other than UserEntity and ListEntity, ends here with an empty
        // result.
        return NullableOptional.empty();
    }
}
