/*
 * Extends the account wrapper with a Twitter session. The OAuth token and secret are kept as auth
 * tokens, and the signed-in user, settings and teams contributor data as user-data keys. The
 * constructor loads these keys into the account's store and builds a session object that writes
 * every change back to that store. The session reports itself loaded only while the account is
 * active. AccountVersionUpgrader steps stored data up to version 4, and USER_FACTORY is the
 * creator passed to AppAccountManager.
 */
package com.twitter.app.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.twitter.model.json.account.JsonTeamsContributor;
import com.twitter.model.json.core.JsonTwitterAccountUser;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;

import unnamed.ApiHostProvider;
import unnamed.BadgeType;
import unnamed.BadgeTypeConverter;
import unnamed.CollectionSerializers;
import unnamed.ErrorReporter;
import unnamed.JsonParser2;
import unnamed.JsonStringWriter;
import unnamed.OAuthToken;
import unnamed.Preconditions2;
import unnamed.Session;
import unnamed.SessionBase;
import unnamed.SessionKey;
import unnamed.StringUtilsKt;
import unnamed.TeamsContributor;
import unnamed.TwitterUser;
import unnamed.UserSettings;

public class UserAccount extends AppAccount {
    public static class AccountVersionUpgrader implements AppAccountManager.VersionUpgrader<UserAccount> {
        /**
         * Promotes a newly stored account so that loadAccounts, which keeps only ACTIVE accounts,
         * will list it. Other states are left as they are.
         */
        private static void markActive(UserAccount userAccount) {
            if (userAccount.getState() == AccountState.CREATED) {
                userAccount.setState(AccountState.ACTIVE);
            }
        }

        /**
         * Moves settings stored as JSON under account_settings into the session, whose withPrefs
         * rewrites them in serialized Base64 form. Empty data, or a null parse result, is left
         * alone.
         */
        private static void migrateSettings(UserAccount userAccount) {
            String userData2 = userAccount.getData().getUserData2(UserAccount.ACCOUNT_SETTINGS);
            if (StringUtilsKt.isNotEmpty(userData2)) {
                UserSettings userSettings = JsonParser2.parseFromString(userData2, UserSettings.class);
                if (userSettings != null) {
                    userAccount.getUserState().withPrefs(userSettings);
                }
            }
        }

        @Override
        public int getVersion() {
            return 4;
        }

        @Override
        public void upgrade(UserAccount userAccount, int i, int i2) {
            if (i < i2 && i == 1) {
                i++;
            }
            if (i < i2 && i == 2) {
                migrateSettings(userAccount);
                i++;
            }
            if (i < i2 && i == 3) {
                markActive(userAccount);
            }
        }
    }

    /**
     * Session whose setters persist each value into the account store before updating the
     * in-memory session. Subclasses supply isLoaded.
     */
    private static abstract class AccountUserState extends SessionBase {
        private final AccountStore store;

        /**
         * Restores the session from stored keys through the superclass setters, so loading does
         * not write the same values straight back. Missing contributor data gives null, and
         * missing contributees give an empty list.
         */
        private AccountUserState(AccountStore accountStore) {
            this.store = accountStore;
            String userData2 = accountStore.getUserData2(UserAccount.ACCOUNT_USER_INFO);
            if (userData2 != null) {
                super.withUser(Preconditions2.checkNotNull(parseUser(userData2)));
            }
            super.withPrefs(accountStore.getObject(UserAccount.ACCOUNT_SETTINGS, UserSettings.SERIALIZER));
            String userData22 = accountStore.getUserData2(UserAccount.ACCOUNT_TEAMS_CONTRIBUTOR);
            super.withAccount(userData22 != null ? JsonParser2.parseFromString(userData22, TeamsContributor.class) : null);
            super.withUserIds(Preconditions2.orEmptyList(accountStore.getObject(UserAccount.ACCOUNT_TEAMS_CONTRIBUTEES, CollectionSerializers.listSerializer(UserIdentifier.BOXED_SERIALIZER))));
        }

        /**
         * Returns null if JSON parsing fails, reporting the error, or if it yields no object.
         */
        private static TwitterUser parseUser(String str) {
            try {
                JsonTwitterAccountUser jsonTwitterAccountUser = (JsonTwitterAccountUser) LoganSquare.parse(str, JsonTwitterAccountUser.class);
                if (jsonTwitterAccountUser != null) {
                    return (TwitterUser) jsonTwitterAccountUser.get();
                }
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
            return null;
        }

        /**
         * On a write failure it returns an empty string, which withUser then stores in place of
         * the previous user info.
         */
        private static String serializeUser(TwitterUser twitterUser) {
            try {
                return JsonStringWriter.write(JsonTwitterAccountUser.fromUser(twitterUser));
            } catch (IOException e) {
                return "";
            }
        }

        @Override
        public synchronized Session withAccount(TeamsContributor teamsContributor) {
            String str;
            try {
                if (teamsContributor != null) {
                    str = JsonStringWriter.write(JsonTeamsContributor.fromContributor(teamsContributor));
                } else {
                    str = null;
                }
                this.store.setUserData2(UserAccount.ACCOUNT_TEAMS_CONTRIBUTOR, str);
            } catch (IOException e) {
                ErrorReporter.report(e);
            }
            return super.withAccount(teamsContributor);
        }

        @Override
        public synchronized Session withPrefs(UserSettings userSettings) {
            this.store.setObject(UserAccount.ACCOUNT_SETTINGS, userSettings, UserSettings.SERIALIZER);
            return super.withPrefs(userSettings);
        }

        @Override
        public synchronized Session withUser(TwitterUser twitterUser) {
            this.store.setUserData2(UserAccount.ACCOUNT_USER_INFO, serializeUser(twitterUser));
            return super.withUser(twitterUser);
        }

        @Override
        public synchronized Session withUserIds(List<UserIdentifier> list) {
            this.store.setObject(UserAccount.ACCOUNT_TEAMS_CONTRIBUTEES, list, CollectionSerializers.listSerializer(UserIdentifier.BOXED_SERIALIZER));
            return super.withUserIds(list);
        }

        /**
         * Clears the stored contributee list before the session logs out. Other stored keys
         * remain.
         */
        @Override
        public synchronized Session logout() {
            this.store.setUserData2(UserAccount.ACCOUNT_TEAMS_CONTRIBUTEES, null);
            return super.logout();
        }
    }

    private static final String ACCOUNT_SETTINGS = "account_settings";
    private static final String ACCOUNT_TEAMS_CONTRIBUTEES = "account_teams_contributees";
    private static final String ACCOUNT_TEAMS_CONTRIBUTOR = "account_teams_contributor";
    private static final String ACCOUNT_USER_INFO = "account_user_info";
    /**
     * Constructor reference matching AccountCreator, passed to AppAccountManager.
     */
    public static final AppAccountManager.AccountCreator<UserAccount> USER_FACTORY = UserAccount::new;
    private static final String oauthTeamsContributeeId = "com.twitter.aeromod.oauth.token.teamsContributeeUserId";
    private static final String oauthToken = "com.twitter.aeromod.oauth.token";
    private static final String oauthTokenSecret = "com.twitter.aeromod.oauth.token.secret";
    private static final String providerAuthority;
    private SessionKey token;
    private final Session userState;

    static {
        // Registers the badge converter before any JSON parsing here. It builds the sync authority
        // from the API host plus ".provider.TwitterProvider", and every instance passes that
        // authority to the base class.
        JsonParser2.registerMapper(BadgeType.class, new BadgeTypeConverter());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ApiHostProvider.getApiHost());
        stringBuilder.append(".provider.TwitterProvider");
        providerAuthority = stringBuilder.toString();
    }

    /**
     * The base constructor copies the given store and loads the identity keys. This constructor
     * then loads the session keys and both OAuth parts into that same copy before the session
     * reads them.
     */
    protected UserAccount(AccountManager accountManager, Account account, UserIdentifier userIdentifier, AccountStore accountStore) {
        super(accountManager, account, providerAuthority, userIdentifier, accountStore);
        // The parameter is replaced by this account's own store, since the store passed in was
        // only copied.
        accountStore = getData();
        accountStore.loadUserData(oauthTeamsContributeeId, ACCOUNT_USER_INFO, ACCOUNT_SETTINGS, ACCOUNT_TEAMS_CONTRIBUTOR, ACCOUNT_TEAMS_CONTRIBUTEES);
        accountStore.loadAuthTokens(new String[]{oauthToken, oauthTokenSecret});
        // isLoaded follows the account's active state, so the session counts as loaded only while
        // writes reach AccountManager.
        this.userState = new AccountUserState(accountStore) {
            @Override
            public boolean isLoaded() {
                return UserAccount.this.isActive();
            }
        };
    }

    @Override
    public boolean isUsable() {
        return getUserState().isLoggedIn();
    }

    /**
     * An anonymous session counts as having no user id, so loadAccounts removes such accounts from
     * the system.
     */
    @Override
    public boolean hasUserId() {
        return super.hasUserId() && !getUserState().isAnonymous();
    }

    public String getUserKey() {
        return Preconditions2.checkNotNull(getUserState().getSessionName());
    }

    /**
     * Built from the stored token, secret and contributee id, then cached. It is null while either
     * OAuth part is missing, and a null result is recomputed on the next call. A missing
     * contributee id becomes undefined.
     */
    public synchronized SessionKey getToken() {
        if (this.token == null) {
            AccountStore data = getData();
            String authToken = data.getAuthToken(oauthToken);
            String authToken2 = data.getAuthToken(oauthTokenSecret);
            UserIdentifier userIdentifier = Preconditions2.defaultIfNull((UserIdentifier) data.getObject(oauthTeamsContributeeId, UserIdentifier.BOXED_SERIALIZER), UserIdentifier.UNDEFINED);
            this.token = (authToken == null || authToken2 == null) ? null : new SessionKey(authToken, authToken2, userIdentifier);
        }
        return this.token;
    }

    public Session getUserState() {
        return this.userState;
    }

    /**
     * Writes both OAuth parts and the contributee id to the store, reaching AccountManager only
     * while the account is active, and replaces the cached key.
     */
    public synchronized void setToken(SessionKey sessionKey) {
        AccountStore data = getData();
        OAuthToken key = sessionKey.getKey();
        data.setAuthToken2(oauthToken, key.getToken());
        data.setAuthToken2(oauthTokenSecret, key.getSecret());
        data.setObject(oauthTeamsContributeeId, sessionKey.getUserIdentifier(), UserIdentifier.BOXED_SERIALIZER);
        this.token = sessionKey;
    }
}
