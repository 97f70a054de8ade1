/*
 * Wraps one Android system account with an in-memory store of its user data and auth tokens, which
 * writes through to AccountManager only while the account is active. At construction the store is
 * filled from AccountManager, or first copied from another account's store when one is given. Once
 * addAccount has registered the account, saveToAccount pushes the whole store out. Lifecycle
 * state, field version and user id are kept as user-data keys. State and field version are read
 * lazily and cached under synchronization. swapAccount exchanges the underlying Account objects
 * between two wrappers, and equals and hashCode follow the current Account.
 */
package com.twitter.app.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Base64;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ByteSerializer;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.Serializer2;
import unnamed.StringUtilsKt;

public class AppAccount {
    /**
     * The lifecycle state is stored by name under account_state. UNKNOWN in the field makes
     * getState read the stored value again.
     */
    public enum AccountState {
        CREATED,
        ACTIVE,
        RENAMING,
        REMOVING,
        REMOVED,
        UNKNOWN
    }

    /**
     * Per-account cache of user data and auth tokens, backed by concurrent maps. Each setter
     * updates its map and, while the owning account is active, the same key in AccountManager.
     * Writes made while the account is inactive stay in memory until saveToAccount runs.
     */
    protected class AccountStore {
        private final Map<String, String> authTokenMap;
        private final Map<String, String> userDataMap;
        private boolean syncEnabled;

        /**
         * Copies the maps of the given store, or starts empty on null. The sync flag comes from
         * the source account's live ContentResolver setting, which reads false when that account
         * is inactive.
         */
        AccountStore(AccountStore accountStore) {
            this.userDataMap = new ConcurrentHashMap();
            this.authTokenMap = new ConcurrentHashMap();
            if (accountStore != null) {
                this.userDataMap.putAll(accountStore.userDataMap);
                this.authTokenMap.putAll(accountStore.authTokenMap);
                this.syncEnabled = accountStore.isSyncAutomatically();
            }
        }

        /**
         * The flag is always remembered so saveToAccount can apply it later. The system sync
         * setting only changes while the account is active.
         */
        public void setSyncAutomatically(boolean z) {
            this.syncEnabled = z;
            if (AppAccount.this.isActive()) {
                ContentResolver.setSyncAutomatically(AppAccount.this.getAccount(), AppAccount.syncAuthorityOf(AppAccount.this), z);
            }
        }

        public String getAuthToken(String str) {
            return this.authTokenMap.get(str);
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : this.userDataMap.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            return bundle;
        }

        /**
         * Decodes a NO_WRAP Base64 string and deserializes it. An absent or empty value gives
         * null. A malformed Base64 value is reported with its text and also gives null.
         */
        public <T> T getObject(String str, Serializer2<T> serializer2) {
            String userData2 = getUserData2(str);
            if (StringUtilsKt.isNotEmpty(userData2)) {
                try {
                    return ByteSerializer.deserialize(Base64.decode(userData2, 2), serializer2);
                } catch (IllegalArgumentException e) {
                    ErrorReporter.report(new ErrorReport(e).put("stringData", userData2));
                }
            }
            return null;
        }

        public String getUserData2(String str) {
            return this.userDataMap.get(str);
        }

        /**
         * Reports the live system setting rather than the cached flag, and is false whenever the
         * account is inactive.
         */
        public boolean isSyncAutomatically() {
            return AppAccount.this.isActive() && ContentResolver.getSyncAutomatically(AppAccount.this.getAccount(), AppAccount.syncAuthorityOf(AppAccount.this));
        }

        /**
         * Copies only tokens AccountManager already holds. Missing tokens are skipped, so existing
         * map entries are kept.
         */
        public void loadAuthTokens(String... strArr) {
            for (String str : strArr) {
                String peekAuthToken = AppAccount.accountManagerOf(AppAccount.this).peekAuthToken(AppAccount.this.getAccount(), str);
                if (peekAuthToken != null) {
                    this.authTokenMap.put(str, peekAuthToken);
                }
            }
        }

        /**
         * Null values are skipped, so a key absent from AccountManager keeps any value copied in
         * from another store.
         */
        public void loadUserData(String... strArr) {
            for (String str : strArr) {
                String userData = AppAccount.accountManagerOf(AppAccount.this).getUserData(AppAccount.this.getAccount(), str);
                if (userData != null) {
                    this.userDataMap.put(str, userData);
                }
            }
        }

        /**
         * Writes every cached key and token to AccountManager, then re-enables sync if the flag
         * was set. addAccount calls this after the system account exists, which flushes the values
         * held only in memory while the account was inactive.
         */
        public void saveToAccount() {
            Account account = AppAccount.this.getAccount();
            for (Map.Entry<String, String> entry : this.userDataMap.entrySet()) {
                AppAccount.accountManagerOf(AppAccount.this).setUserData(account, entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry2 : this.authTokenMap.entrySet()) {
                AppAccount.accountManagerOf(AppAccount.this).setAuthToken(account, entry2.getKey(), entry2.getValue());
            }
            if (this.syncEnabled) {
                setSyncAutomatically(true);
            }
        }

        /**
         * A null token removes the cached entry and, when the account is active, clears it in
         * AccountManager too.
         */
        public void setAuthToken2(String str, String str2) {
            if (str2 != null) {
                this.authTokenMap.put(str, str2);
            } else {
                this.authTokenMap.remove(str);
            }
            if (AppAccount.this.isActive()) {
                AppAccount.accountManagerOf(AppAccount.this).setAuthToken(AppAccount.this.getAccount(), str, str2);
            }
        }

        /**
         * Serializes the value and stores it as a NO_WRAP Base64 string, the form getObject
         * expects.
         */
        public <T> void setObject(String str, T t, Serializer2<T> serializer2) {
            setUserData2(str, Base64.encodeToString(ByteSerializer.serialize(t, serializer2), 2));
        }

        public void setUserData2(String str, String str2) {
            if (str2 != null) {
                this.userDataMap.put(str, str2);
            } else {
                this.userDataMap.remove(str);
            }
            if (AppAccount.this.isActive()) {
                AppAccount.accountManagerOf(AppAccount.this).setUserData(AppAccount.this.getAccount(), str, str2);
            }
        }
    }

    private static final String ACCOUNT_FIELD_VERSION = "account_field_version";
    private static final String ACCOUNT_STATE = "account_state";
    private static final String ACCOUNT_USER_ID = "account_user_id";
    private final AccountManager accountManager;
    private final AtomicReference<Account> accountRef;
    private final AccountStore data;
    private Integer fieldVersion;
    private AccountState state;
    private final String syncAuthority;
    private final UserIdentifier userId;

    /**
     * Loads the identity and bookkeeping keys first. A defined user id wins and is written to the
     * store; otherwise the id is parsed from the loaded account_user_id value. The state field is
     * still UNKNOWN at this point, so isActive is false and the id write stays in memory.
     */
    protected AppAccount(AccountManager accountManager, Account account, String str, UserIdentifier userIdentifier, AccountStore accountStore) {
        this.accountRef = new AtomicReference();
        this.state = AccountState.UNKNOWN;
        this.accountManager = accountManager;
        this.accountRef.set(account);
        this.syncAuthority = str;
        this.data = new AccountStore(accountStore);
        this.data.loadUserData(new String[]{ACCOUNT_USER_ID, ACCOUNT_STATE, ACCOUNT_FIELD_VERSION});
        if (userIdentifier.isDefined()) {
            this.userId = userIdentifier;
            this.data.setUserData2(ACCOUNT_USER_ID, userIdentifier.getStringId());
            return;
        }
        this.userId = UserIdentifier.parse(this.data.getUserData2(ACCOUNT_USER_ID));
    }

    static AccountManager accountManagerOf(AppAccount appAccount) {
        return appAccount.accountManager;
    }

    static String syncAuthorityOf(AppAccount appAccount) {
        return appAccount.syncAuthority;
    }

    /**
     * Reads the user id straight from AccountManager without building a wrapper, as getAccountFor
     * does to find a cache key.
     */
    static UserIdentifier parseUserId(AccountManager accountManager, Account account) {
        return UserIdentifier.parse(accountManager.getUserData(account, ACCOUNT_USER_ID));
    }

    /**
     * Registers the system account only from the CREATED state. The state is set first, so the
     * bundle carries it and isActive is true when saveToAccount flushes tokens and sync. On
     * failure the state goes back to CREATED so a retry can run. A rename passes true and gets
     * RENAMING instead of ACTIVE.
     */
    boolean addAccount(boolean z) {
        if (getState() == AccountState.CREATED) {
            setState(z ? AccountState.RENAMING : AccountState.ACTIVE);
            AccountStore data = getData();
            if (this.accountManager.addAccountExplicitly(getAccount(), null, data.toBundle())) {
                data.saveToAccount();
                return true;
            }
            setState(AccountState.CREATED);
        }
        return false;
    }

    public void setSyncEnabled(boolean z) {
        getData().setSyncAutomatically(z);
    }

    /**
     * Reads the stored state once and caches it. No stored value means CREATED; stored "ACTIVE"
     * gives ACTIVE. An unrecognised name is reported and overwritten with UNKNOWN, which keeps the
     * field UNKNOWN, so the value is reread on each call.
     */
    synchronized AccountState getState() {
        if (this.state == AccountState.UNKNOWN) {
            String userData2 = getData().getUserData2(ACCOUNT_STATE);
            if (userData2 != null) {
                try {
                    this.state = Enum.valueOf(AccountState.class, userData2);
                } catch (IllegalArgumentException e) {
                    ErrorReporter.report(new ErrorReport(e).put("Invalid account state", userData2));
                    setState(AccountState.UNKNOWN);
                }
            } else {
                this.state = AccountState.CREATED;
            }
        }
        return this.state;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash follow the current Account, so swapAccount changes them.
        return obj == this || ((obj instanceof AppAccount) && getAccount().equals(((AppAccount) obj).getAccount()));
    }

    /**
     * An absent or empty stored value means version 1; stored "3" gives 3. The result is cached
     * until setFieldVersion replaces it.
     */
    synchronized int getFieldVersion() {
        if (this.fieldVersion == null) {
            String userData2 = getData().getUserData2(ACCOUNT_FIELD_VERSION);
            this.fieldVersion = Integer.valueOf(StringUtilsKt.isNotEmpty(userData2) ? Integer.valueOf(userData2).intValue() : 1);
        }
        return this.fieldVersion.intValue();
    }

    protected AccountStore getData() {
        return this.data;
    }

    public Account getAccount() {
        return this.accountRef.get();
    }

    @Override
    public int hashCode() {
        return getAccount().hashCode();
    }

    public UserIdentifier getUserId() {
        return this.userId;
    }

    /**
     * Reads the field directly rather than through getState, so an account whose state has not
     * been loaded yet counts as inactive.
     */
    protected boolean isActive() {
        return this.state == AccountState.ACTIVE || this.state == AccountState.RENAMING;
    }

    public boolean isUsable() {
        return true;
    }

    public boolean isSyncEnabled() {
        return getData().isSyncAutomatically();
    }

    /**
     * Needs three settings on: the account-level setting, the global master sync switch, and the
     * per-authority setting for this account.
     */
    public boolean isSyncing() {
        return isSyncEnabled() && ContentResolver.getMasterSyncAutomatically() && ContentResolver.getSyncAutomatically(getAccount(), this.syncAuthority);
    }

    public boolean hasUserId() {
        return getUserId().isDefined();
    }

    /**
     * Persists the name so getState can restore it. The write reaches AccountManager only if the
     * new state is ACTIVE or RENAMING.
     */
    synchronized void setState(AccountState accountState) {
        this.state = accountState;
        getData().setUserData2(ACCOUNT_STATE, accountState.name());
    }

    synchronized void setFieldVersion(int i) {
        this.fieldVersion = Integer.valueOf(i);
        getData().setUserData2(ACCOUNT_FIELD_VERSION, String.valueOf(i));
    }

    /**
     * Exchanges the system accounts held by the two wrappers. If this holds x and the other holds
     * y, afterwards this holds y and the other holds x. Each wrapper keeps its own stored data.
     */
    void swapAccount(AppAccount appAccount) {
        appAccount.accountRef.set(this.accountRef.getAndSet(appAccount.getAccount()));
    }
}
