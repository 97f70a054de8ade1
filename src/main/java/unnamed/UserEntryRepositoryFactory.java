/*
 * Static factory that builds a UserEntryRepository from its eight dependencies in the same order.
 * The cache arrives as Object and is cast to EntryCache, so any other non-null type throws
 * ClassCastException.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserEntryRepositoryFactory implements Provider3<UserEntryRepository> {
    public static UserEntryRepository create(ApplicationManager applicationManager, UserManager userManager, ListDataSource<UserIdentifier, UserEntry> dataSource, SinkableObservable<UserEntryRequest, UserEntry> observable, Object cache, EntryMapper mapper, FeatureSwitchKillSwitch killSwitch, CompletableAction action) {
        return new UserEntryRepository(applicationManager, userManager, dataSource, observable, (EntryCache) cache, mapper, killSwitch, action);
    }
}
