/*
 * Holds the account, scopes, per-API options, package names and sign-in options used to set up a
 * Google Play services client. The constructor turns null inputs into empty collections or
 * defaults. It also computes the union of the base scopes and every per-API option's scopes once,
 * so getAllScopes only reads a stored set while getScopesFor merges on each call. The nested
 * builder fills some fields and passes fixed values for the rest. clientId is the only field
 * assigned after construction.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {

    private final Account account;
    private final Set<Scope> scopes;
    private final int sessionId;
    private final View anchorView;
    private final String packageName;
    private final String callingPackage;
    private final Map<com.google.android.gms.common.api.Api<?>, OptionalApiSettings> clientOptions;
    private final AuthOptions signInOptions;
    private final Set<Scope> allScopes;
    private Integer clientId;

    public ClientSettings(Account account, @RecentlyNonNull Set<Scope> scopes, @RecentlyNonNull Map<com.google.android.gms.common.api.Api<?>, OptionalApiSettings> map, int id, View anchorView, @RecentlyNonNull String packageName, @RecentlyNonNull String callingPackage, AuthOptions options, boolean z) {
        this.account = account;
        // The caller's set is wrapped in a read-only view, not copied, so later changes to the
        // passed set still show through. A null set becomes the empty set.
        this.scopes = scopes != null ? Collections.unmodifiableSet(scopes) : Collections.emptySet();
        // The map is stored as given, without wrapping, and null becomes an empty map.
        this.clientOptions = map == null ? Collections.emptyMap() : map;
        this.anchorView = anchorView;
        this.sessionId = id;
        this.packageName = packageName;
        this.callingPackage = callingPackage;
        // Falling back to AuthOptions.DEFAULT means getSignInOptions never returns null.
        this.signInOptions = options == null ? AuthOptions.DEFAULT : options;
        // allScopes is built into a fresh HashSet that drops duplicates. For example, base {A,B}
        // with option scopes {B,C} gives {A,B,C}. Changes made to the inputs after this point are
        // not reflected in allScopes.
        Set<Scope> hashSet = new HashSet<>(this.scopes);
        for (OptionalApiSettings apiSettings : this.clientOptions.values()) {
            hashSet.addAll(apiSettings.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    @Deprecated
    @RecentlyNullable
    public String getAccountName() {
        return this.account != null ? this.account.name : null;
    }

    @RecentlyNullable
    public Account getAccount() {
        return this.account;
    }

    @RecentlyNonNull
    public Account getAccountOrDefault() {
        // With no account set, each call creates a new placeholder Account instead of returning
        // null.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    @RecentlyNonNull
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @RecentlyNonNull
    public Set<Scope> getScopesFor(@RecentlyNonNull com.google.android.gms.common.api.Api<?> api) {
        // If the API has no options, or its options carry no scopes, the method returns the base
        // set itself. Otherwise it returns a new mutable HashSet that merges both; for example,
        // base {A} plus option scopes {B} gives {A,B}.
        OptionalApiSettings resolvedApiSettings = this.clientOptions.get(api);
        if (resolvedApiSettings == null || resolvedApiSettings.scopes.isEmpty()) {
            return this.scopes;
        }
        Set<Scope> combinedScopes = new HashSet<>(this.scopes);
        combinedScopes.addAll(resolvedApiSettings.scopes);
        return combinedScopes;
    }

    @RecentlyNonNull
    public String getPackageName() {
        return this.packageName;
    }

    @RecentlyNonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @RecentlyNonNull
    public final Map<com.google.android.gms.common.api.Api<?>, OptionalApiSettings> getClientOptions() {
        return this.clientOptions;
    }

    @RecentlyNullable
    public final String getCallingPackage() {
        return this.callingPackage;
    }

    @RecentlyNonNull
    public final AuthOptions getSignInOptions() {
        return this.signInOptions;
    }

    /**
     * This is null until setClientId is called.
     */
    @RecentlyNullable
    public final Integer getClientId() {
        return this.clientId;
    }

    public final void setClientId(@RecentlyNonNull Integer clientId) {
        this.clientId = clientId;
    }

    /**
     * Collects the account, scopes, package names and sign-in options. build passes a null option
     * map, session id 0, no anchor view and false for the last flag.
     */
    public static final class ClientSettingsBuilder {
        private Account account;
        private SmallArraySet<Scope> scopes;
        private String packageName;
        private String callingPackage;
        private AuthOptions signInOptions = AuthOptions.DEFAULT;

        @RecentlyNonNull
        public ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.callingPackage, this.signInOptions, false);
        }

        @RecentlyNonNull
        public ClientSettingsBuilder setPackageName(@RecentlyNonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @RecentlyNonNull
        public final ClientSettingsBuilder setAccount(Account account) {
            this.account = account;
            return this;
        }

        @RecentlyNonNull
        public final ClientSettingsBuilder addScopes(@RecentlyNonNull Collection<Scope> scopes) {
            // The set is created on the first addScopes call, and later calls add to it. If
            // addScopes is never called, build passes null and the constructor substitutes an
            // empty set.
            if (this.scopes == null) {
                this.scopes = new SmallArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        @RecentlyNonNull
        public final ClientSettingsBuilder setCallingPackage(@RecentlyNonNull String callingPackage) {
            this.callingPackage = callingPackage;
            return this;
        }
    }
}
