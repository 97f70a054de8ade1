/*
 * Client-side Binder proxy that turns each billing call into one transaction on the remote
 * IBinder. Each method gets a parcel from obtainParcel and writes a leading int, then strings,
 * then any Bundles through pfa0.b. It then calls transact with a per-method code and reads an int
 * or a Bundle from the reply before recycling it. Parcels are read by position, so each method's
 * write order and transaction code must match what the remote side expects; a change to either
 * compiles but breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy implementation of {@link InAppBillingService}.
 */
final class InAppBillingServiceProxy extends RemoteProxyBase implements InAppBillingService {
    InAppBillingServiceProxy(IBinder remote) {
        // The binder and this interface descriptor both go to RemoteProxyBase, which obtainParcel
        // and transact belong to.
        super(remote, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public final Bundle getSkuDetails(int apiVersion, String packageName, String tier, Bundle querySkus) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(tier);
        pfa0.b(data, querySkus);
        Parcel reply = transact(2, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        // The Bundle has already been read out of the reply, so recycling the parcel here does not
        // affect the returned result.
        reply.recycle();
        return result;
    }

    @Override
    public final int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(purchaseToken);
        Parcel reply = transact(5, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        Parcel reply = transact(3, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchases(int apiVersion, String packageName, String tier, String continuationToken) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(tier);
        data.writeString(continuationToken);
        Parcel reply = transact(4, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, String currentSkus, String sku, Bundle extraParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(currentSkus);
        data.writeString(sku);
        pfa0.b(data, extraParams);
        Parcel reply = transact(11, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int isBillingSupported(int apiVersion, String packageName, String tier) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(tier);
        Parcel reply = transact(1, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchasesWithExtras(int apiVersion, String packageName, String tier,  Bundle extraParams, Bundle queryParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(10);
        data.writeString(packageName);
        data.writeString(tier);
        pfa0.b(data, extraParams);
        pfa0.b(data, queryParams);
        Parcel reply = transact(901, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getPurchaseHistory(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        pfa0.b(data, extraParams);
        Parcel reply = transact(12, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntentWithExtras(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        pfa0.b(data, extraParams);
        Parcel reply = transact(8, data);
        Bundle result = pfa0.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
