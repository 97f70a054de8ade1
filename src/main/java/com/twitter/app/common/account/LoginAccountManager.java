/*
 * Manages the app's login accounts of a single account type through Android's AccountManager, and
 * keeps an in-memory cache of each account's Session. getOrCreateAccount binds a user, account
 * info and session key onto the user's existing account. If there is none, it creates one through
 * LoginAccountCallbackManager, which runs the same binding on the new account. createStore
 * supplies an AccountSessionCache, and getSessionCache hands out the base store cast as
 * UserManager2.
 */
package com.twitter.app.common.account;

import android.accounts.AccountManager;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Map;

import unnamed.AccountInfo;
import unnamed.ApiHostProvider;
import unnamed.Assertions;
import unnamed.CollectionFactory;
import unnamed.ErrorReporter;
import unnamed.ObjectGraphs;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.Preferences;
import unnamed.Session;
import unnamed.SessionKey;
import unnamed.Transformer2;
import unnamed.TwitterUser;
import unnamed.UserManager2;
import unnamed.UserManagerDefaults;
import unnamed.UserPrefs;
import unnamed.UserSessionManager;

public class LoginAccountManager extends AppAccountManager<AeromodAccount> {
    /**
     * Account type of every login account: the API host plus .auth.login, computed once when the
     * class loads.
     */
    public static final String AUTH_LOGIN_ACCOUNT_TYPE;

    static {
        AUTH_LOGIN_ACCOUNT_TYPE = ApiHostProvider.get() + ".auth.login";
    }

    /**
     * Session cache keyed by user identifier. It fills lazily from accounts and on addUser, and
     * logged-out users never enter it.
     */
    protected class AccountSessionCache extends UserSessionManager implements UserManager2 {
        private final Map<UserIdentifier, Session> userSessions;

        public AccountSessionCache() {
            userSessions = CollectionFactory.newMap();
            UserPrefs userPrefs = ErrorReporter.getInstance().getUserPrefs();
            // userPrefs is read once here. Each later session change records the user's verified
            // flag and the session name, or an empty string when the name is null.
            getChangeObservable().subscribe(session -> LoginAccountManager.AccountSessionCache.logUserInfo(userPrefs, session));
        }

        private static void logUserInfo(UserPrefs userPrefs, Session s) throws Exception {
            userPrefs.put("verified_user", s.getUser().verified);
            userPrefs.put("user_name", Preconditions2.orEmptyString(s.getSessionName()));
        }

        @Override
        public io.reactivex.Observable getChangeObservable() {
            return UserManagerDefaults.getChangeObservable(this);
        }

        @Override
        public Session getSessionByName(String username) {
            return UserManagerDefaults.getSessionByName(this, username);
        }

        @Override
        public Session getSession(UserIdentifier identifier) {
            return UserManagerDefaults.getSession(this, identifier);
        }

        /**
         * Returns the logged-out session for a logged-out identifier, else the cached session,
         * else the matching account's session, which it then caches. It returns null when no
         * account exists, and that miss is not cached.
         */
        @Override
        public Session getOrLoadSession(UserIdentifier identifier) {
            if (identifier.isLoggedOutUser()) {
                return Session.LOGGED_OUT_SESSION;
            }
            Session session = userSessions.get(identifier);
            if (session != null) {
                return session;
            }

            AeromodAccount account = LoginAccountManager.this.getAccount(identifier);
            if (account != null) {
                session = account.getUserState();
                userSessions.put(identifier, session);
                return session;
            }
            return null;
        }

        @Override
        public io.reactivex.Observable getReloadObservable() {
            return UserManagerDefaults.getReloadObservable(this);
        }

        @Override
        public Session getCurrentSession() {
            return UserManagerDefaults.getCurrentSession(this);
        }

        @Override
        public io.reactivex.Observable observeSessionRemoval() {
            return UserManagerDefaults.observeSessionRemoval(this);
        }

        @Override
        public List getAllSessions() {
            return UserManagerDefaults.getAllSessions(this);
        }

        /**
         * Caches the session only when the base class reports the user as newly added. The account
         * must then exist, or checkNotNull fails.
         */
        @Override
        public boolean addUser(UserIdentifier userIdentifier) {
            if (super.addUser(userIdentifier)) {
                AeromodAccount account = Preconditions2.checkNotNull(LoginAccountManager.this.getAccount(userIdentifier));
                userSessions.put(userIdentifier, account.getUserState());
                return true;
            }
            return false;
        }
    }

    public LoginAccountManager(AccountManager accountManager, Preferences preferences) {
        super(accountManager, AUTH_LOGIN_ACCOUNT_TYPE, new AeromodAccount.VersionUpgrader(), AeromodAccount.USER_FACTORY, preferences);
    }

    public static LoginAccountManager getInstance() {
        return ObjectGraphs.get().getLoginAccountManager();
    }

    /**
     * Attaches the user and account info to the account's session and sets the key as its token,
     * returning the same account object.
     */
    private static AeromodAccount bindAccount(TwitterUser user2Use, AccountInfo account, SessionKey key, AeromodAccount accountToUpdate) {

        Session session = accountToUpdate.getUserState();
        session.withUser(user2Use);
        session.withAccount(account);
        accountToUpdate.setToken(key);
        return accountToUpdate;
    }

    public AeromodAccount getOrCreateAccount(TwitterUser user2Use, SessionKey key, AccountInfo accountInfo) {

        // Must be called off the main thread.
        Assertions.checkNotMainThread();
        // The same binding runs directly on an existing account, and on a new one through the
        // factory below.
        Transformer2<AeromodAccount, AeromodAccount> callbackTransformer = (Transformer2<AeromodAccount, AeromodAccount>) account -> bindAccount(user2Use, accountInfo, key, account);

        AeromodAccount account = getAccount(user2Use.userIdentifier);
        if (account != null) {
            return callbackTransformer.apply(account);
        }

        // A new account is named by the username, which must be non-null.
        String username = Preconditions2.checkNotNull(user2Use.getUsername());
        return createAccount(username, new LoginAccountCallbackManager(this, user2Use.userIdentifier, callbackTransformer), false);
    }

    @Override
    protected AccountSessionCache createStore() {
        return new AccountSessionCache();
    }

    public UserManager2 getSessionCache() {
        return ObjectUtils.cast(super.getStore());
    }
}
