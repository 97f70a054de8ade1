/*
 * Wraps one lazily built OkHttp client behind the BaseNetwork operations. getClient builds the
 * client once under the instance lock, and createCall hands that client to each new OkHttpCall.
 * Client settings come from the NetworkConfig, plus feature-switch values for pool size, idle
 * keep-alive and the HTTP/2 ping interval. The client field is the shared state: clearCache and
 * fetchAndDiscard read it without locking and do nothing until some call has built it. shutdown2
 * tears the client down and nulls it, so the next getClient builds a fresh one.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpNetwork extends BaseNetwork {
    /**
     * Only the restricted TLS spec is offered, so cleartext connections are not allowed.
     */
    private static final List<ConnectionSpec> CONNECTION_SPECS = ActionList.of(ConnectionSpec.RESTRICTED_TLS);
    /**
     * Used by fetchAndDiscard: failures are ignored, and any response body is closed so its
     * connection can return to the pool.
     */
    private static final Callback DRAIN_CALLBACK = new Callback() {
        @Override
        public void onFailure(Call call, IOException exception) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
        }
    };
    private final CookieJar cookieJar;
    /**
     * Null until getClient first runs and again after shutdown2; only the synchronized methods
     * take the lock when touching it.
     */
    private OkHttpClient client;

    public OkHttpNetwork(NetworkConfig config, CookieJar cookieJar) {
        super(config);
        this.cookieJar = cookieJar;
    }

    /**
     * When the switches are unset, the pool keeps up to 50 idle connections for 300 seconds each.
     */
    private ConnectionPool buildConnectionPool() {
        return createConnectionPool(
                FeatureSwitches.get().getInt("traffic_connection_pool_size", 50),
                FeatureSwitches.get().getLong("traffic_connection_pool_timeout_sec", 300L));
    }

    private static long getPingIntervalMillis() {
        int pingIntervalSecs = FeatureSwitches.get().getInt("traffic_h2_ping_interval_sec", 0);
        // Negative switch values clamp to zero, and OkHttp sends no pings at zero; for example, 30
        // becomes 30000 ms.
        return TimeUnit.SECONDS.toMillis(Math.max(0, pingIntervalSecs));
    }

    @Override
    public void clearCache() {
        // Reads the field once into a local, so a shutdown2 that nulls the field cannot break the
        // check-then-use; eviction failures are swallowed.
        OkHttpClient localClient = this.client;
        if (localClient != null && localClient.cache() != null) {
            try {
                localClient.cache().evictAll();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public HttpMethod createCall(HttpMethod.CallBuilder builder, URI uri, RequestInfo requestInfo) {
        return new OkHttpCall(getClient(), builder, uri, requestInfo);
    }

    @Override
    public synchronized void clearConnections() {
        // After the base class clears its state, idle pooled connections of a built client are
        // evicted.
        super.clearConnections();
        OkHttpClient localClient = this.client;
        if (localClient != null) {
            localClient.connectionPool().evictAll();
        }
    }

    @Override
    public synchronized void shutdown2() {
        OkHttpClient localClient = this.client;
        if (localClient != null) {
            // Stops the dispatcher's thread pool so no further async calls run, then drops pooled
            // connections and closes the disk cache.
            localClient.dispatcher().executorService().shutdown();
            this.client.connectionPool().evictAll();
            FileUtils2.closeQuietly(this.client.cache());
            this.client = null;
        }
    }

    @Override
    public void fetchAndDiscard(String url) {
        OkHttpClient localClient = this.client;
        // Does nothing until a client exists, so an early call fetches nothing.
        if (localClient != null) {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // noStore keeps the response out of the HTTP cache; the call runs asynchronously, and
            // DRAIN_CALLBACK discards the body.
            requestBuilder.cacheControl(new CacheControl.Builder().noStore().build());
            localClient.newCall(requestBuilder.build()).enqueue(DRAIN_CALLBACK);
        }
    }

    /**
     * The event listener is attached here rather than in buildClientBuilder, so subclasses that
     * override the builder still get it.
     */
    public synchronized OkHttpClient getClient() {
        if (this.client == null) {
            this.client = buildClientBuilder(this.config)
                    .eventListener(new NetworkEventListener())
                    .build();
        }
        return this.client;
    }

    /**
     * Overridable hook: write and read timeouts share getTimeoutMillis, while connect uses its own
     * value.
     */
    protected OkHttpClient.Builder buildClientBuilder(NetworkConfig networkConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionSpecs(CONNECTION_SPECS)
                .connectTimeout(networkConfig.getConnectTimeoutMillis(), TimeUnit.MILLISECONDS)
                .writeTimeout(networkConfig.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(networkConfig.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .pingInterval(getPingIntervalMillis(), TimeUnit.MILLISECONDS)
                .connectionPool(buildConnectionPool());
        builder.cookieJar(this.cookieJar);
        ProxyConfig proxyConfig = networkConfig.getProxyConfig();
        File cacheDir = this.config.getCacheDir();
        // A disk cache is added only when a directory is set and the size is positive; a size of
        // zero means no caching.
        if (cacheDir != null && this.config.getCacheSize() > 0) {
            builder.cache(new Cache(cacheDir, this.config.getCacheSize()));
        }
        // The proxy applies only when a proxy config is present and enabled.
        if (proxyConfig != null && proxyConfig.enabled) {
            builder.proxy(proxyConfig.toProxy());
        }
        return builder;
    }

    /**
     * Keep-alive is read in seconds, so the 300 default keeps idle connections for five minutes.
     */
    protected ConnectionPool createConnectionPool(int maxIdleConnections, long keepAliveDuration) {
        return new ConnectionPool(maxIdleConnections, keepAliveDuration, TimeUnit.SECONDS);
    }
}
