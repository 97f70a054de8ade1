package unnamed;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

/**
 * The app graph's part for saving media on the device.
 */
public interface MediaObjectSubgraph {

    static MediaObjectSubgraph get() {
        return ServiceLocator8.get().getSubgraph(MediaObjectSubgraph.class);
    }

    MediaStorage getMediaStore();

    interface MediaStoreModule {
        /**
         * Android's MediaStore (Android 10 and later), in the app's folder under Pictures or Movies, written
         * off the main thread.
         */
        default MediaStorage provideMediaStore(Context context) {
            return new MediaStoreWriter(context, Schedulers.io(), ConfigProvider7.getInstance());
        }
    }
}
