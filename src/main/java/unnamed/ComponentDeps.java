/*
 * Holds six dependencies passed in once at construction and hands each one back through its
 * matching DependencyProvider getter. No getter builds, copies or checks anything, so each caller
 * receives the very instance given to the constructor. All fields are final, so the set cannot
 * change after construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ComponentDeps implements DependencyProvider {

    @NonNull
    public final Owner owner;

    @NonNull
    public final Account account;

    @NonNull
    public final CacheStore cache;

    @NonNull
    public final Repository repository;

    @NonNull
    public final Session session;

    @NonNull
    public final Timeline timeline;

    public ComponentDeps(
            @NonNull Owner owner,
            @NonNull Account account,
            @NonNull CacheStore cache,
            @NonNull Repository repository,
            @NonNull Session session,
            @NonNull Timeline timeline
    ) {
        this.owner = owner;
        this.account = account;
        this.cache = cache;
        this.repository = repository;
        this.session = session;
        this.timeline = timeline;
    }

    @NonNull
    @Override
    public final Session getSession() {
        return session;
    }

    @NonNull
    @Override
    public final Timeline getTimeline() {
        return timeline;
    }

    @NonNull
    @Override
    public final Repository getRepository() {
        return repository;
    }

    @NonNull
    @Override
    public final CacheStore getCache() {
        return cache;
    }

    @NonNull
    @Override
    public final Account getAccount() {
        return account;
    }

    @NonNull
    @Override
    public final Owner getOwner() {
        return owner;
    }
}
