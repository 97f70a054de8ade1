/*
 * Receives binder transactions for the asset pack extraction service and turns them into calls to
 * the abstract getPackStates and extractPacks methods. For transaction codes 2 and 3 the
 * dispatcher reads a Bundle and then a callback binder from the incoming parcel, in that order. It
 * turns the binder into an ExtractionCallbackProxy and hands both values to the matching method.
 * It reports any other code as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionServiceStub extends BinderBase implements AssetPackExtractionService {

    public AssetPackExtractionServiceStub() {
        // The descriptor string names the interface this binder serves and is passed to
        // BinderBase.
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    /**
     * Codes 2 and 3 use the same parcel layout and differ only in which method they call.
     */
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        ExtractionCallbackProxy extractionCallbackStub;
        IInterface queryLocalInterface;
        switch (i) {
            case 2:
                Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder in the parcel reaches the target method as a null callback.
                if (readStrongBinder == null) {
                    extractionCallbackStub = null;
                } else {
                    queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    // queryLocalInterface returns the local object when the callback lives in this
                    // process; otherwise the raw binder is wrapped in a new proxy.
                    if (queryLocalInterface instanceof ExtractionCallbackProxy) {
                        extractionCallbackStub = (ExtractionCallbackProxy) queryLocalInterface;
                    } else {
                        extractionCallbackStub = new ExtractionCallbackProxy(readStrongBinder);
                    }
                }
                getPackStates(bundle, extractionCallbackStub);
                break;
            case 3:
                Bundle bundle2 = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 == null) {
                    extractionCallbackStub = null;
                } else {
                    queryLocalInterface = readStrongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    if (queryLocalInterface instanceof ExtractionCallbackProxy) {
                        extractionCallbackStub = (ExtractionCallbackProxy) queryLocalInterface;
                    } else {
                        extractionCallbackStub = new ExtractionCallbackProxy(readStrongBinder2);
                    }
                }
                extractPacks(bundle2, extractionCallbackStub);
                break;
            // Returning false tells the caller that this stub did not handle the code.
            default:
                return false;
        }
        return true;
    }
}
