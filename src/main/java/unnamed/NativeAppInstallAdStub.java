/*
 * Receives binder transactions for a native app-install ad and answers each code from the
 * NativeAppInstallAdImpl that this stub must be. Asset reads come from its data object, while
 * click, impression and visibility calls go to its impression tracker. Most reads copy a field or
 * asset while holding the data object's monitor, then write the reply after the lock is released.
 * Each handled code writes the no-exception header before any payload and returns true. An unknown
 * code writes nothing and returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeAppInstallAdStub extends StubBase implements NativeAppInstallAd {
    public NativeAppInstallAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    /**
     * Every branch casts this to NativeAppInstallAdImpl, so a subclass of any other type fails
     * with ClassCastException on the first handled code. The order of cases in the switch does not
     * matter, since each case returns.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        switch (code) {
            case 5: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                String body;
                // Reading under the data object's monitor keeps this read from interleaving with
                // other code that synchronizes on the same object. The lock is released before the
                // parcel is written.
                synchronized (adData) {
                    body = adData.getAsset("body");
                }
                // The no-exception marker must come before the result, so the reader can parse the
                // header before the string.
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 6: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                ImageSystemService headlineImage;
                synchronized (adData) {
                    headlineImage = adData.headlineImage;
                }
                reply.writeNoException();
                // Interface-typed results go through ParcelUtils.writeInterface, as do the results
                // of codes 17, 18, 2 and 13.
                ParcelUtils.writeInterface(reply, headlineImage);
                return true;
            }
            case 7: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                String callToAction;
                synchronized (adData) {
                    callToAction = adData.getAsset("call_to_action");
                }
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 10: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                String price;
                synchronized (adData) {
                    price = adData.getAsset("price");
                }
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 14: {
                // Code 14 takes one Bundle argument, which is read and followed by finishRead
                // before reportClick runs. Codes 15 and 16 use the same read order.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.finishRead(parcel);
                AdInteractionTracker impression = ((NativeAppInstallAdImpl) this).impression;
                // Click reports are made while holding the tracker's monitor, as are impression
                // reports in code 16.
                synchronized (impression) {
                    impression.eventDelegate.reportClick(bundle);
                }
                reply.writeNoException();
                return true;
            }
            case 19: {
                NativeAppInstallAdImpl adImpl = (NativeAppInstallAdImpl) this;
                reply.writeNoException();
                // adId is read without any lock, unlike the asset fields.
                reply.writeString(adImpl.adId);
                return true;
            }
            case 16: {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.finishRead(parcel);
                AdInteractionTracker impression = ((NativeAppInstallAdImpl) this).impression;
                synchronized (impression) {
                    impression.eventDelegate.reportImpression(bundle);
                }
                reply.writeNoException();
                return true;
            }
            case 17: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                MediaContent mediaContent;
                synchronized (adData) {
                    mediaContent = adData.mediaContent;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, mediaContent);
                return true;
            }
            case 18: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                LogoImage logo;
                synchronized (adData) {
                    logo = adData.logo;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, logo);
                return true;
            }
            case 2: {
                NativeAppInstallAdImpl adImpl = (NativeAppInstallAdImpl) this;
                // Code 2 returns the tracker itself, wrapped in a new ObjectWrapper on each call,
                // rather than any ad data.
                ObjectWrapper wrapper = new ObjectWrapper<>(adImpl.impression);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper);
                return true;
            }
            case 3: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                String headline;
                synchronized (adData) {
                    headline = adData.getAsset("headline");
                }
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
            case 4: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                List images;
                synchronized (adData) {
                    images = adData.images;
                }
                reply.writeNoException();
                // The images list is written after the lock is released, so its elements are
                // serialized without holding the data object's monitor.
                reply.writeList(images);
                return true;
            }
            case 8: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                double starRating;
                synchronized (adData) {
                    starRating = adData.starRating;
                }
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9: {
                NativeAdData adData = ((NativeAppInstallAdImpl) this).data;
                String store;
                synchronized (adData) {
                    store = adData.getAsset("store");
                }
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 11: {
                // Extras here and AdChoicesInfo in code 13 are obtained through method calls on
                // data, with no lock taken in this method.
                Bundle bundle = ((NativeAppInstallAdImpl) this).data.getExtras();
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, bundle);
                return true;
            }
            // Code 12 reads no arguments and only triggers onImpression on the tracker.
            case 12: {
                ((NativeAppInstallAdImpl) this).impression.onImpression();
                reply.writeNoException();
                return true;
            }
            case 13: {
                AdChoicesInfo adChoicesInfo = ((NativeAppInstallAdImpl) this).data.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adChoicesInfo);
                return true;
            }
            case 15: {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.finishRead(parcel);
                // The visibility boolean is sent as an int: 1 for visible, 0 otherwise.
                int visible = ((NativeAppInstallAdImpl) this).impression.isVisible(bundle) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(visible);
                return true;
            }
        }
        // Unrecognised codes reach this point with the reply untouched.
        return false;
    }
}
