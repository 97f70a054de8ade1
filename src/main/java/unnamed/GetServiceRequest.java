/*
 * Parcelable request for a Google Play services service, carrying the service ID, calling package,
 * scopes, account, feature lists and auth settings. The full constructor adapts requests below
 * version 2. The public constructor builds a version 6 request holding only a service ID, the
 * availability version code and an access token. Writing is delegated to ParcelableDataCreator,
 * which is also installed as CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR;
    final int version;
    final int serviceId;
    int connectionType;
    String packageName;
    IBinder serviceBinder;
    Scope[] scopes;
    Bundle extras;
    Account account;
    ServiceFeature[] requiredFeatures;
    ServiceFeature[] optionalFeatures;
    boolean hasAuth;
    int authType;
    private String accessToken;
    boolean hasExtras;

    static {
        CREATOR = new ParcelableDataCreator();
    }

    GetServiceRequest(int version, int serviceId, int connectionType, String packageName, IBinder serviceBinder, Scope[] scopes, Bundle extras, Account account, ServiceFeature[] requiredFeatures, ServiceFeature[] optionalFeatures, boolean hasAuth, int authType, boolean hasExtras, String accessToken) {
        super();
        this.version = version;
        this.serviceId = serviceId;
        this.connectionType = connectionType;
        // A package name equal to the GMS constant is replaced by the literal itself, so equal
        // names share one interned String instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        }
        else {
            this.packageName = packageName;
        }
        // Before version 2 the binder carries an account accessor instead of the account itself.
        if (version < 2) {
            // For these versions the binder itself is not stored; only the account it yields is
            // kept. A null binder leaves account null.
            Account accessorAccount = null;
            if (serviceBinder != null) {
                accessorAccount = AccountAccessors.getAccount(AccountAccessor.Stub.asInterface(serviceBinder));
            }
            this.account = accessorAccount;
        }
        else {
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.hasAuth = hasAuth;
        this.authType = authType;
        this.hasExtras = hasExtras;
        this.accessToken = accessToken;
    }

    /**
     * Fields not set here keep Java defaults: a null package name, scopes, extras, account and
     * feature arrays, and a false hasExtras.
     */
    public GetServiceRequest(int serviceId, String accessToken) {
        super();
        this.version = 6;
        this.connectionType = GmsAvailability.VERSION_CODE;
        this.serviceId = serviceId;
        this.hasAuth = true;
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    /**
     * The static writer receives this whole object, so every field it reads must already be set by
     * one of the constructors.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelableDataCreator.writeToParcel(this, parcel, flags);
    }
}
