/*
 * Describes a request for content addressed by a URI string. It carries per-request flags, an
 * owner, a cache policy, and listeners for progress and the final result. Subclasses fill a
 * Builder whose public fields the protected constructor copies once; after that, only the progress
 * and result listeners can be replaced through setters. Identity is the URI alone: equals,
 * hashCode and toString all go through getUri. So two requests with the same URI but different
 * flags or owners compare equal and share a hash bucket.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.twitter.util.user.UserIdentifier;

import java.io.File;

public abstract class CachedRequest<RESP extends FetchResult4> {
    /**
     * Progress and result listeners are the only fields that have setters, so they can be swapped
     * or cleared with null after the request is built.
     */
    @Nullable
    private ProgressListener3<Double> progress;
    @Nullable
    private ResultListener<RESP> listener;
    @Nullable
    private final CachePolicy policy;
    @Nullable
    private final String label;
    private final boolean retainInCache;
    private final boolean sensitive;
    private final boolean priority;
    private final boolean enabled;
    @androidx.annotation.NonNull
    private final UserIdentifier owner;
    @Nullable
    private Object tag;
    @androidx.annotation.NonNull
    private final String uri;

    protected CachedRequest(Builder<?, RESP> builder) {
        uri = builder.uri;
        // When the builder leaves the owner unset, the current user is looked up here, so the
        // owner is fixed at construction time rather than when the request is later run.
        owner = builder.owner != null ? builder.owner : UserIdentifier.getCurrent();
        retainInCache = builder.retainInCache;
        sensitive = builder.sensitive;
        enabled = builder.enabled;
        priority = builder.priority;
        listener = builder.listener;
        tag = builder.tag;
        policy = builder.policy;
        label = builder.label;
    }

    public boolean isPriority() {
        return priority;
    }

    /**
     * Compares by URI string only. The same-instance check short-circuits, and a null argument
     * yields false.
     */
    protected boolean isSameAs(CachedRequest<?> other) {
        return this == other || (other != null && getUri().equals(other.getUri()));
    }

    @Nullable
    public ProgressListener3<Double> getProgress() {
        return progress;
    }

    @androidx.annotation.NonNull
    public String getUri() {
        return uri;
    }

    @Nullable
    public ResultListener<RESP> getListener() {
        return listener;
    }

    @Override
    public boolean equals(Object o) {
        // Equality delegates to isSameAs, while hashCode hashes only the URI. Any subclass
        // override of isSameAs must therefore keep requests with different URIs unequal to honour
        // the equals and hashCode contract.
        return this == o
                || (o != null
                && o instanceof CachedRequest
                && isSameAs((CachedRequest<?>) o)
        );
    }

    @androidx.annotation.NonNull
    public File getCacheFile(@androidx.annotation.NonNull Context context) {
        // Parses the stored URI string and maps it through UriUtils.toFile on every call; nothing
        // is cached.
        return UriUtils.toFile(context, Uri.parse(uri));
    }

    @androidx.annotation.NonNull
    public UserIdentifier getOwner() {
        return owner;
    }

    @Nullable
    public CachePolicy getPolicy() {
        return policy;
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @androidx.annotation.NonNull
    public String getUriString() {
        // Returns the same field as getUri.
        return uri;
    }

    public boolean isRetainInCache() {
        return retainInCache;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRemoteUri() {
        // Checks only that the URI string is non-empty via StringUtilsKt.isNotEmpty; the scheme is
        // never inspected.
        return StringUtilsKt.isNotEmpty(uri);
    }

    public void setProgress(@Nullable ProgressListener3<Double> progressListener) {
        progress = progressListener;
    }

    public void setListener(@Nullable ResultListener<RESP> resultListener) {
        listener = resultListener;
    }

    @Override
    public String toString() {
        return getUri();
    }

    /**
     * Receives the final response, declared non-null, typed to the request's response parameter.
     */
    public interface ResultListener<RESP extends FetchResult4> {
        void onResult(@androidx.annotation.NonNull RESP result);
    }

    /**
     * Self-typed builder: B is the concrete subclass, and each setter returns this cast to B
     * through ObjectUtils.self, so chained calls keep the subclass type. The fields are public and
     * are read directly by the CachedRequest constructor.
     */
    public abstract static class Builder<B extends Builder, RESP extends FetchResult4> {
        @Nullable
        public ResultListener<RESP> listener;
        public boolean retainInCache;
        public boolean sensitive;
        public boolean priority;
        @Nullable
        public String label;
        @androidx.annotation.NonNull
        public final String uri;
        @Nullable
        public UserIdentifier owner;
        @Nullable
        public Object tag;
        /**
         * Requests are enabled and use CachePolicy.NORMAL unless changed. The other flags start
         * false, and the other references start null, apart from the URI.
         */
        public boolean enabled = true;
        public CachePolicy policy = CachePolicy.NORMAL;

        protected Builder(String str) {
            // The incoming string passes through Preconditions2.orEmptyString before it becomes
            // the final URI, which drives equality and hashing.
            this.uri = Preconditions2.orEmptyString(str);
        }

        @androidx.annotation.NonNull
        public B setRetainInCache(boolean z) {
            retainInCache = z;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setPriority(boolean z) {
            priority = z;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setSensitive(boolean z) {
            sensitive = z;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setListener(@Nullable ResultListener<RESP> resultListener) {
            listener = resultListener;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setLabel(@Nullable String str) {
            label = str;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setEnabled(boolean z) {
            enabled = z;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setOwner(@androidx.annotation.NonNull UserIdentifier userIdentifier) {
            owner = userIdentifier;
            return (B) ObjectUtils.self(this);
        }

        @androidx.annotation.NonNull
        public B setTag(@Nullable Object obj) {
            tag = obj;
            return (B) ObjectUtils.self(this);
        }
    }
}
