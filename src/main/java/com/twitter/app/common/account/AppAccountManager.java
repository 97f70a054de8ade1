/*
 * Keeps a cache of account wrappers keyed by user id, in step with AccountManager for one account
 * type, plus a user-session store from createStore. An observable starts with the accounts loaded
 * at construction, reloads the list on every system accounts update, and replays the latest list.
 * On the main thread, setUp feeds each list into onAccountsChanged, which replaces the cache and
 * adds or releases sessions. Accounts are added through createAccount, renamed by creating a copy
 * and swapping system accounts, and removed asynchronously. The current user id is persisted in
 * preferences, and logout, rename, setCurrentUser and account creation assert the main thread.
 */
package com.twitter.app.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.twitter.util.user.UserIdentifier;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionList;
import unnamed.AccountPredicates;
import unnamed.AtomicSnapshotMap;
import unnamed.Assertions;
import unnamed.Completable;
import unnamed.CompletionListener2;
import unnamed.ConcurrentSets;
import unnamed.CustomEmitter;
import unnamed.ItemBinderMatchers;
import unnamed.LogHelper;
import unnamed.ObjectUtils;
import unnamed.Predicate2;
import unnamed.Preferences;
import unnamed.RxExtensionsKt;
import unnamed.StringUtilsKt;
import unnamed.UserManager;
import unnamed.UserSessionManager;
import unnamed.ViewHelper;

public class AppAccountManager<ACC extends AppAccount> {
    /**
     * Builds the concrete wrapper. AccountFactory goes through it, and so does loadAccounts, which
     * passes an undefined user id and no store so the id is read from the system account.
     */
    public interface AccountCreator<T extends AppAccount> {
        T create(AccountManager accountManager, Account account, UserIdentifier userId, AppAccount.AccountStore accountStore);
    }

    public static class AccountsChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Creates wrappers for one fixed user id under the manager's account type. With an upgrader
     * present, each new account is stamped with the current version, so loadAccounts will not
     * upgrade it again.
     */
    protected class AccountFactory {
        private final UserIdentifier userId;

        public AccountFactory(UserIdentifier userId) {
            this.userId = userId;
        }

        public final ACC create(String str) {
            return createWithData(str, null);
        }

        protected ACC createWithData(String str, AppAccount.AccountStore accountStore) {
            AppAccount create = accountCreator.create(accountManager, new Account(str, accountType), this.userId, accountStore);
            if (versionUpgrader != null) {
                create.setFieldVersion(versionUpgrader.getVersion());
            }
            return (ACC) create;
        }
    }

    /**
     * Brings stored account data up from the version it was saved with to getVersion.
     * upgradeAccount calls upgrade only when the stored version is lower.
     */
    public interface VersionUpgrader<T extends AppAccount> {
        int getVersion();

        void upgrade(T t, int i, int i2);
    }

    private static final String TAG = AppAccountManager.class.getSimpleName();
    /**
     * Maps user id to account for the accounts treated as present. It is replaced wholesale on
     * each list change and edited in place by createAccount and by removal.
     */
    private final AtomicSnapshotMap<UserIdentifier, ACC> accountsCache;
    private final AccountCreator<ACC> accountCreator;
    private final AccountManager accountManager;
    private final io.reactivex.Observable<List<ACC>> accountsObservable;
    private final UserSessionManager accountStore;
    private final String accountType;
    private final Preferences preferences;
    private final VersionUpgrader<ACC> versionUpgrader;

    public AppAccountManager(AccountManager accountManager, String accountType, VersionUpgrader<ACC> versionUpgrader, AccountCreator<ACC> accountCreator, Preferences preferences) {
        this.accountsCache = new AtomicSnapshotMap<>(true);
        this.accountManager = accountManager;
        this.accountType = accountType;
        this.versionUpgrader = versionUpgrader;
        this.accountCreator = accountCreator;
        this.preferences = preferences;
        this.accountStore = createStore();
        // loadAccounts runs here, eagerly, while the cache is still empty. replay(1) gives later
        // subscribers the most recent list.
        this.accountsObservable = io.reactivex.Observable.create(emitter -> listenForAccountChanges(emitter)).startWith(loadAccounts()).replay(1).e();
        // setUp runs on the main thread, where onAccountsChanged asserts it is.
        Assertions.runOnMainThread(() -> setUp());
    }
    /**
     * Called when the system removal finishes. REMOVED makes isActive false, so later data writes
     * to this wrapper no longer reach AccountManager.
     */
    private static void onAccountRemoved(AppAccount appAccount, CompletionListener2 completionListener2, AccountManagerFuture accountManagerFuture) {
        appAccount.setState(AppAccount.AccountState.REMOVED);
        completionListener2.onComplete();
    }

    private void removeAccountAsync(AppAccount appAccount, CompletionListener2 completionListener2) throws Exception {
        this.accountManager.removeAccount(appAccount.getAccount(), future -> onAccountRemoved(appAccount, completionListener2, future), null);
    }

    /**
     * Builds the list from the system accounts of this type. A cached wrapper is reused when its
     * user id and name match; otherwise a fresh wrapper is built and upgraded. Accounts with no
     * user id are removed from the system and left out. Only ACTIVE accounts are kept, so a
     * RENAMING copy or a CREATED account is not listed.
     */
    private List<ACC> loadAccounts() {
        Account[] accountsByType = this.accountManager.getAccountsByType(this.accountType);
        ActionList accounts = ActionList.create(accountsByType.length);
        for (Account account : accountsByType) {
            ACC accountFor = getAccountFor(account);
            if (accountFor == null) {
                accountFor = upgradeAccount(this.accountCreator.create(this.accountManager, account, UserIdentifier.UNDEFINED, null));
            }
            if (!accountFor.hasUserId()) {
                this.accountManager.removeAccount(account, null, null);
            } else if (accountFor.getState() == AppAccount.AccountState.ACTIVE) {
                accounts.add(accountFor);
            }
        }
        return (List) accounts.build();
    }

    /**
     * Runs the upgrader only when the stored version is lower, then records the new version. An
     * account with no stored version counts as 1, so with target 4 it calls upgrade(account, 1, 4)
     * and then stores 4.
     */
    private ACC upgradeAccount(ACC t) {
        if (this.versionUpgrader != null) {
            int fieldVersion = t.getFieldVersion();
            int version = this.versionUpgrader.getVersion();
            if (fieldVersion < version) {
                if (t.getFieldVersion() >= version) {
                    return t;
                }
                this.versionUpgrader.upgrade(t, fieldVersion, version);
                t.setFieldVersion(version);
            }
        }
        return t;
    }

    /**
     * Replaces the cache with the new list keyed by user id. It then releases the session of each
     * id that was cached before but is missing now, and registers the listed ids with the session
     * store. For example, old ids {1, 2} and new ids {2, 3} release 1 and pass {2, 3} to addUsers.
     */
    private void onAccountsChanged(List<ACC> list) {
        Assertions.assertMainThread();
        ItemBinderMatchers builder = ItemBinderMatchers.create(list.size() + 1);
        for (ACC acc : list) {
            builder.put(acc.getUserId(), acc);
        }
        Map map = (Map) builder.build();
        Set copyOf = ConcurrentSets.copyOf(this.accountsCache.keySet());
        copyOf.removeAll(map.keySet());
        this.accountsCache.replaceSnapshot(map);
        for (UserIdentifier session : (Set<UserIdentifier>) copyOf) {
            this.accountStore.getSession(session).release();
        }
        this.accountStore.addUsers(map.keySet());
    }

    /**
     * Marks the account REMOVING at once and returns a completion for the system removal. When the
     * flag is false and the id is cached, the cache entry is dropped and its session released
     * right away. renameAccount passes true, because the wrapper it removes is a temporary copy
     * whose user id still belongs to the live account.
     */
    private Completable removeAccountInternal(AppAccount appAccount, boolean z) {
        Assertions.assertMainThread();
        UserIdentifier userId = appAccount.getUserId();
        appAccount.setState(AppAccount.AccountState.REMOVING);
        if (!z && hasAccount(userId)) {
            this.accountsCache.remove(userId);
            this.accountStore.getSession(userId).release();
        }
        Completable create = Completable.create(listener -> removeAccountAsync(appAccount, listener));
        return RxExtensionsKt.cacheCompletable(create);
    }

    /**
     * Only regular user ids are persisted. Any other id clears the saved key, so start-up restores
     * nothing.
     */
    private void saveCurrentUser(UserIdentifier userIdentifier) {
        if (userIdentifier.isRegularUser()) {
            this.preferences.edit().putLong("current_user_id", userIdentifier.getId()).apply();
        } else {
            this.preferences.edit().remove("current_user_id").apply();
        }
    }

    static AccountManager accountManagerOf(AppAccountManager appAccountManager) {
        return appAccountManager.accountManager;
    }

    static String accountTypeOf(AppAccountManager appAccountManager) {
        return appAccountManager.accountType;
    }

    static VersionUpgrader versionUpgraderOf(AppAccountManager appAccountManager) {
        return appAccountManager.versionUpgrader;
    }

    static AccountCreator accountCreatorOf(AppAccountManager appAccountManager) {
        return appAccountManager.accountCreator;
    }

    /**
     * A missing key yields the undefined user id.
     */
    private UserIdentifier loadCurrentUserId() {
        return UserIdentifier.fromId(this.preferences.getLong("current_user_id", UserIdentifier.UNDEFINED.getId()));
    }

    private void notifyAccounts(CustomEmitter customEmitter, Account[] accountArr) {
        customEmitter.onNext(loadAccounts());
    }

    /**
     * A null handler delivers callbacks on the main thread, and false skips an immediate call.
     * Each update triggers a full reload of the account list.
     */
    private void listenForAccountChanges(CustomEmitter customEmitter) throws Exception {
        this.accountManager.addOnAccountsUpdatedListener(accounts -> notifyAccounts(customEmitter, accounts), null, false);
    }

    /**
     * Subscribes the cache to the account list before restoring the saved current user, who is
     * applied only if the session store knows that user. After that, every current-user change is
     * written back to preferences.
     */
    private Object setUp() {
        this.accountsObservable.subscribe(list -> onAccountsChanged(list));
        UserIdentifier loadCurrentUserId = loadCurrentUserId();
        if (this.accountStore.hasUser(loadCurrentUserId)) {
            this.accountStore.setCurrentUser(loadCurrentUserId);
        }
        this.accountStore.getCurrentUserChanges().subscribe(userIdentifier -> saveCurrentUser(userIdentifier));
        return null;
    }

    public io.reactivex.Observable<UserIdentifier> currentUserChanges() {
        return this.accountStore.getUserSwitches();
    }

    public io.reactivex.Observable<List<ACC>> getAccountsObservable() {
        return this.accountsObservable;
    }

    /**
     * An unknown id completes at once with nothing to remove.
     */
    public Completable logout(UserIdentifier userIdentifier) {
        Assertions.assertMainThread();
        ACC account = getAccount(userIdentifier);
        return account != null ? removeAccountInternal(account, false) : Completable.complete();
    }

    /**
     * Creates a RENAMING copy under the new name, carrying the same user id and data, then swaps
     * system accounts. If the original is on "a" and the copy on "b", the original ends on "b" and
     * the copy on "a". Setting ACTIVE writes that state into the new system account, which
     * addAccount stored as RENAMING and loadAccounts would skip. The copy is then passed for
     * removal with the flag that leaves the cache and session alone.
     */
    public boolean renameAccount(ACC appAccount, String str) {
        Assertions.assertMainThread();
        AppAccount createAccount = createAccount(str, new CopyingAccountFactory(this, appAccount.getUserId(), appAccount), true);
        if (createAccount == null) {
            return false;
        }
        appAccount.swapAccount(createAccount);
        appAccount.setState(AppAccount.AccountState.ACTIVE);
        removeAccountInternal(createAccount, true);
        return true;
    }

    public void setCurrentUser(UserIdentifier userIdentifier) {
        Assertions.assertMainThread();
        this.accountStore.setCurrentUser(userIdentifier);
    }

    /**
     * Adds a system account for the name and returns its wrapper, or null if every attempt fails.
     * The flag marks a rename copy, which stays out of the cache and the session store.
     */
    protected ACC createAccount(String str, AccountFactory accountFactory, boolean z) {
        Assertions.assertMainThread();
        AppAccount create = accountFactory.create(str);
        UserIdentifier userId = create.getUserId();
        // addAccount requires CREATED and otherwise does nothing.
        create.setState(AppAccount.AccountState.CREATED);
        // Caching before the system add lets getAccountFor, and so the reload the add triggers,
        // reuse this same wrapper instead of building another.
        if (!z) {
            ((AtomicSnapshotMap) this.accountsCache).put(userId, create);
        }
        boolean addAccount = create.addAccount(z);
        // First retry, on API 22 and later. When no account of this type remains and explicitly
        // removing this one succeeds, the add is tried once more.
        if (!addAccount && Build.VERSION.SDK_INT >= 22 && this.accountManager.getAccountsByType(create.getAccount().type).length == 0 && this.accountManager.removeAccountExplicitly(create.getAccount())) {
            LogHelper.log(TAG, "hit Android N bug, trying to add account again", "ANDROID-19374");
            addAccount = create.addAccount(z);
            if (!addAccount) {
                LogHelper.log(TAG, "hit Android N bug, failed again, could not add account", "ANDROID-19374");
            }
        }
        // Second retry, on API 25 only: up to three more attempts, under the name with one, then
        // two, then three newlines appended. swapAccount moves each new system Account into the
        // same wrapper, so its state and data carry over. Each failed add has reset the state to
        // CREATED, so the next attempt can run.
        if (!addAccount && Build.VERSION.SDK_INT == 25) {
            for (int i = 1; !addAccount && i <= 3; i++) {
                LogHelper.log(TAG, "hit Android N bug, trying to add account again with extra character at the end, attempt: " + i, "ANDROID-37926");
                create.swapAccount(accountFactory.create(str + StringUtilsKt.repeat("\n", i)));
                addAccount = create.addAccount(z);
            }
        }
        // A rename copy is not added to the session store, since its user id is already there
        // through the original account.
        if (addAccount) {
            if (!z) {
                this.accountStore.addUser(userId);
            }
            return (ACC) create;
        }
        // A failed creation, other than a rename, leaves no cache entry under this user id.
        if (!z) {
            this.accountsCache.remove(userId);
        }
        return null;
    }

    protected UserSessionManager createStore() {
        throw null;
    }

    /**
     * Returns the cached wrapper for the account's stored user id only if that wrapper still holds
     * an account of the same name; otherwise returns null. After a rename, the old system account
     * therefore does not match.
     */
    public ACC getAccountFor(Account account) {
        UserIdentifier parseUserId = AppAccount.parseUserId(this.accountManager, account);
        AppAccount appAccount = (AppAccount) this.accountsCache.get(parseUserId);
        return (appAccount == null || !ObjectUtils.equal(appAccount.getAccount().name, account.name)) ? null : (ACC) appAccount;
    }

    public ACC getAccount(UserIdentifier userIdentifier) {
        return (ACC) this.accountsCache.get(userIdentifier);
    }

    public int getAccountCount() {
        return this.accountsCache.size();
    }

    /**
     * Keeps cached accounts whose state field is ACTIVE or RENAMING and that pass the predicate,
     * in the cache's iteration order.
     */
    public List<ACC> filterAccounts(Predicate2<ACC> predicate2) {
        Collection<ACC> collection = this.accountsCache.values();
        ActionList create = ActionList.create(collection.size());
        for (ACC appAccount : collection) {
            if (appAccount.isActive() && predicate2.apply(appAccount)) {
                create.add(appAccount);
            }
        }
        return (List<ACC>) create.build();
    }

    public List<ACC> getLoggedInAccounts() {
        return filterAccounts(ViewHelper.loggedInPredicate());
    }

    /**
     * Returns null when the current user is not a regular user or has no cached account.
     */
    public ACC getCurrentAccount() {
        UserIdentifier currentUser = this.accountStore.getCurrentUser();
        return currentUser.isRegularUser() ? getAccount(currentUser) : null;
    }

    public List<ACC> getActiveAccounts() {
        return filterAccounts(AccountPredicates.ACTIVE);
    }

    public UserManager getStore() {
        return this.accountStore;
    }

    public boolean hasAccount(UserIdentifier userIdentifier) {
        return this.accountsCache.containsKey(userIdentifier);
    }
}
