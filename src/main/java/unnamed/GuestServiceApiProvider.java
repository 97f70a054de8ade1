/*
 * Builds the guest service API client from a context, an executor, an HTTP logging level and a
 * backend service manager by delegating to GuestServiceModule. If that delegate returns null, the
 * null check throws instead of handing null on.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.service.GuestServiceApi;
import dagger.internal.Preconditions;

public final class GuestServiceApiProvider implements Provider3<GuestServiceApi> {
    /**
     * All four arguments go straight to GuestServiceModule.provideGuestService. The result then
     * passes through Preconditions.checkNotNull.
     */
    public static GuestServiceApi provideGuestServiceApi(Context context, Executor executor, HttpLoggingInterceptor.Level level, BackendServiceManager backendServiceManager) {
        return Preconditions.checkNotNull(GuestServiceModule.provideGuestService(context, executor, level, backendServiceManager));
    }
}
