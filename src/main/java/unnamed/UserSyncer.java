/*
 * Mirrors suggested users into a SuggestionStore from either a passed list of suggested profiles
 * or the suggestions fetched from a SuggestionSource. An entry is saved only when verified and not
 * reported by the participant manager's isMuted check, and is removed otherwise. After a non-empty
 * batch the store's last sync time is taken from the source's sync info; an empty batch clears the
 * store instead.
 */
package unnamed;

import java.util.List;

import tv.periscope.android.api.PsUser;

public class UserSyncer {
    private final SuggestionStore store;
    private final SuggestionSource source;
    private final ParticipantManager cache;

    public UserSyncer(SuggestionStore store, SuggestionSource source, ParticipantManager cache) {
        this.store = store;
        this.source = source;
        this.cache = cache;
    }

    private boolean isCached(String username) {
        // Passes null as the second argument; a true result excludes the user from the store even
        // when verified.
        return cache.isMuted(username, null);
    }

    private void saveOrRemove(String username, String smallImage, long lastModified, String twitterHandle, String name, long id, boolean isVerified) {
        // Removal covers both unverified users and users flagged by isCached, so a saved entry is
        // dropped once either holds.
        if (isVerified && !isCached(username)) {
            store.save(username, smallImage, lastModified, twitterHandle, name, id);
        } else {
            store.remove(username);
        }
    }


    public void syncProfiles(List<SuggestedUser> suggestedPeople) {
        for (SuggestedUser suggestedUser : suggestedPeople) {
            // A null user on any entry throws NullPointerException, ending the sync with earlier
            // entries already written.
            PsUser user = suggestedUser.user;
            saveOrRemove(suggestedUser.username,
                    user.getProfileUrlSmall(),
                    suggestedUser.lastModified,
                    user.username(),
                    user.displayName,
                    suggestedUser.id,
                    suggestedUser.verified
            );
        }
        // The sync time comes from the source even though the profiles here were passed in.
        if (suggestedPeople.size() > 0) {
            store.setLastSyncTime(source.getSyncInfo().getTimestamp());
        } else {
            store.clear();
        }
    }

    public void syncFollowers() {
        List<SearchSuggestion> followers = source.getSuggestions();
        for (SearchSuggestion follower : followers) {
            // Suggestion fields are mapped onto the stored profile: title becomes the handle,
            // query the display name and rank the id.
            saveOrRemove(follower.getName(),
                    follower.getImageUrl(),
                    follower.getCreatedAt(),
                    follower.getTitle(),
                    follower.getQuery(),
                    follower.getRank(),
                    follower.isVerified()
            );
        }
        // Same completion rule as syncProfiles: a non-empty batch records the source's timestamp
        // and an empty one clears the store.
        if (followers.size() > 0) {
            store.setLastSyncTime(source.getSyncInfo().getTimestamp());
        } else {
            store.clear();
        }
    }
}
