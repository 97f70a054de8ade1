package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Keeps the media monetization settings that were last saved, in the current user's preferences.
 */
public class MonetizationMetadataRepository {
    static final String KEY = "media_monetization_metadata";

    public void update(MonetizationMetadata metadata) {
        UserPreferences.forUser(UserIdentifier.getCurrent()).edit()
                .putObject(KEY, metadata, MonetizationMetadata.SERIALIZER).apply();
    }
}
