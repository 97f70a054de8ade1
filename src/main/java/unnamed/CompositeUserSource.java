/*
 * Combines several user data repositories into one. The current user stream merges the stream of
 * every repository, and a settings lookup asks each repository in list order until one answers.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class CompositeUserSource implements UserDataRepository {
    private final List<UserDataRepository> repositories;

    public CompositeUserSource(List<UserDataRepository> repositories) {
        this.repositories = repositories;
    }

    @Override
    public io.reactivex.Observable<UserIdentifier> getCurrentUser() {
        // Emissions interleave as they arrive from any repository, with no ordering across
        // sources.
        return io.reactivex.Observable.merge(IterablesUtil.transform(repositories, UserDataRepository::getCurrentUser));
    }

    @Override
    public io.reactivex.Observable getUserSummary(UserIdentifier userIdentifier) {
        return UserIdentifierFilters.filterDefined(this, userIdentifier);
    }

    @Override
    public Object loadSettings(UserIdentifier userIdentifier, String name, boolean flag) {
        // Returns the first non-null result, so earlier repositories take precedence; an empty
        // list, or one where every repository returns null, yields null.
        int size = repositories.size();
        for (int i = 0; i < size; ++i) {
            Object result = repositories.get(i).loadSettings(userIdentifier, name, flag);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
