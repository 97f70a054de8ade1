package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Provides the logic of the FlipperInterceptor. */
public final class FlipperInterceptorProvider {
    /** Paths that don't support redirection. */
    private static final Set<Pattern> excludedPatterns = SetBuilder.of(
            // For example: /live_pipeline/update_subscriptions, /live_pipeline/events
            Pattern.compile(".*/live_pipeline/(update_subscriptions|events)"));

    /**
     * May yield null, which createRedirectInterceptor passes through as null.
     */
    private final InterceptorProvider flipperClient;

    /**
     * @param flipperClient A provider for an OkHttp {@link Interceptor} that will redirect requests
     * using Flipper.
     */
    public FlipperInterceptorProvider(final InterceptorProvider flipperClient) {
        this.flipperClient = flipperClient;
    }

    /**
     * @return The Flipper {@link Interceptor} of the application graph, or {@code null}.
     */
    public static Interceptor createDefaultInterceptor() {
        return FlipperInterceptorSubgraph.get().getFlipperInterceptorProvider().createRedirectInterceptor();
    }

    /**
     * @return A Flipper {@link Interceptor} or {@code null} if the build is neither a debug nor a
     * dev build, or if no interceptor is available.
     */
    public Interceptor createRedirectInterceptor() {
        AppConfig2 debugProperty = ApplicationConfig.get();
        // Only debug or dev builds get an interceptor. Every other build returns null, so no
        // requests are redirected.
        if (debugProperty.isDebugBuild() || debugProperty.isDevBuild()) {
            Interceptor interceptor = flipperClient.get();
            if (interceptor == null) {
                return null;
            }
            // Wrapped so that requests on excluded paths bypass Flipper.
            return new DisallowedPathInterceptor(interceptor);
        }
        return null;
    }

    static Set<Pattern> getExcludedPatterns() {
        return excludedPatterns;
    }

    /** Disallows redirecting certain requests by Flipper. */
    static class DisallowedPathInterceptor implements Interceptor {
        private static final String TAG = "t7h$a";

        private final Interceptor delegate;

        DisallowedPathInterceptor(final Interceptor delegate) {
            this.delegate = delegate;
        }

        public static boolean matchesPath(final String url, final Pattern pattern) {
            return matches(url, pattern);
        }

        private static boolean matches(final String url, final Pattern pattern) {
            return pattern.matcher(url).matches();
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request request = chain.request();
            // Only the encoded path is matched, not host or query. matches() needs the whole path
            // to match, hence the leading ".*".
            final String encodedPath = request.url().encodedPath();
            if (IterableUtils.any(getExcludedPatterns(), new s7h(encodedPath))) {
                Logger5.log(TAG, "Disallowed request, won't redirect to Flipper: " + request);
                // Excluded requests continue down the chain without the delegate ever seeing them.
                return chain.proceed(request);
            }
            return delegate.intercept(chain);
        }
    }
}
