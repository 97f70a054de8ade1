/*
 * Provider for PaymanService: the static method builds it through PeriscopeServices from the
 * context, background executor, HTTP log level and service manager, and throws if the result is
 * null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.service.payman.PaymanService;
import dagger.internal.Preconditions;

public final class PaymanServiceFactory implements Provider3<PaymanService> {
    public static PaymanService providePaymanService(Context context, Executor backgroundExecutor, HttpLoggingInterceptor.Level level, BackendServiceManager periscopeServiceManager) {
        return Preconditions.checkNotNullFromProvides(PeriscopeServices.createPaymanService(context, backgroundExecutor, level, periscopeServiceManager));
    }

}
