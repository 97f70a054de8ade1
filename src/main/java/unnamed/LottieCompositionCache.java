/*
 * Caches parsed Lottie compositions keyed by local file requests, loading them from app assets,
 * plain files or gzip-compressed cache files. The Builder collects URLs marked to skip the
 * network, and the constructor enqueues each of them. Both loaders stream text through
 * parseComposition, which joins the lines and parses the JSON; entries keep that raw JSON so
 * writeToCache can gzip it back to disk. Loads must run off the main thread, and parse or read
 * errors are rethrown in debug builds but otherwise reported and turned into a null result.
 */
package unnamed;

import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class LottieCompositionCache extends ResourceCache<LocalFileRequest, CompositionEntry, CompositionFetchResult> {

    public static final class Builder extends ResourceCache.BaseBuilder<CompositionEntry, LottieCompositionCache, Builder> {
        /**
         * Requests queued by the constructor, in the order addUrl was called.
         */
        private final List<LocalFileRequest> urls = new LinkedList<>();

        public Builder addUrl(String url) {
            this.urls.add(new LocalFileRequest.Builder(url).setSkipNetwork(true).build());
            return this;
        }

        @Override
        protected LottieCompositionCache build() {
            return new LottieCompositionCache(this);
        }
    }

    private static CompositionEntry parseComposition(InputStream is, LocalFileRequest localFileRequest) throws Throwable {
        // The reader wraps the caller's stream, so closing it here also closes that stream.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder data = new StringBuilder();
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without their line breaks, which leaves the JSON content the
                // same because breaks outside strings are only whitespace.
                data.append(line);
            }
            String lottie = data.toString();
            ParseResult<AnimationComposition> result = CompositionParser.parseJson(lottie, null);
            // A value wins over an error; if the parser reports neither, a generic failure is
            // thrown so the callers' error handling still runs.
            if (result.getValue() != null) {
                return new CompositionEntry(localFileRequest.getKey(), lottie, result.getValue(), localFileRequest.getMetadata());
            } else if (result.getError() != null) {
                throw new RuntimeException(result.getError());
            } else {
                throw new RuntimeException("Error parsing lottie composition");
            }
        }
    }

    public LottieCompositionCache(Builder builder) {
        super(builder);
        // Every builder URL is enqueued as soon as the cache exists.
        for (LocalFileRequest request : builder.urls) {
            enqueue(request);
        }
    }

    @Override
    protected CompositionFetchResult createResult(LocalFileRequest localFileRequest, CompositionEntry compositionEntry, CacheFetch.FetchSource fetchSource, CacheFetch.FetchOutcome fetchOutcome) {
        return new CompositionFetchResult(localFileRequest, compositionEntry, fetchSource, fetchOutcome);
    }

    @Override
    protected CompositionEntry loadFromLocalFile(LocalFileRequest localFileRequest, File file) {
        // Fails when called on the main thread, since both asset and file reads block.
        ThreadChecks.assertBackgroundThread();
        InputStream in = null;
        try {
            // Asset URIs are read from the app's assets and the file argument is ignored; other
            // URIs read the given file.
            if (UriUtils.isAssetUri(localFileRequest.getUri())) {
                String assetFileName = UriUtils.getAssetPath(localFileRequest.getUri());
                // An asset URI with no extractable path yields no entry instead of an exception.
                if (assetFileName == null) {
                    return null;
                }
                in = context.getAssets().open(assetFileName);
            } else {
                in = new FileInputStream(file);
            }
            return parseComposition(in, localFileRequest);
        } catch (Throwable th) {
            // Debug builds surface the failure at once; release builds report it and return null.
            if (ConfigProvider7.get().isDebugBuild()) {
                throw new RuntimeException(th);
            }
            ErrorReporter.report(th);
            return null;
        } finally {
            // Runs on every path, including the early return, and accepts a stream that was never
            // opened.
            FileUtils2.closeQuietly(in);
        }
    }

    @Override
    protected CompositionEntry loadFromCacheFile(LocalFileRequest localFileRequest, File file) {
        ThreadChecks.assertBackgroundThread();
        try {
            // Cache files hold the gzip-compressed JSON written by writeToCache.
            try (FileInputStream fileIn = new FileInputStream(file);
                    GZIPInputStream in = new GZIPInputStream(fileIn)) {
                return parseComposition(in, localFileRequest);
            }
        } catch (Throwable th) {
            if (ConfigProvider7.get().isDebugBuild()) {
                throw new RuntimeException(th);
            }
            ErrorReporter.report(th);
            return null;
        }
    }

    @Override
    Pair<CacheFetch.FetchSource, File> findLocalSource(LocalFileRequest localFileRequest) {
        Pair<CacheFetch.FetchSource, File> local = super.findLocalSource(localFileRequest);
        // For an asset URI with no file found by the superclass, reports the root directory as a
        // local file so the load goes through loadFromLocalFile, which opens the asset instead of
        // reading that file.
        if (local == null && UriUtils.isAssetUri(localFileRequest.getUri())) {
            return Pair.create(CacheFetch.FetchSource.LocalFile, new File("/"));
        }
        return local;
    }

    @Override
    CompositionEntry put(String key, CompositionEntry value) {
        CompositionEntry returnValue = super.put(key, value);
        // When the memory cache is weighted, the entry's weight is set to its size so limits count
        // composition sizes instead of entry counts.
        if (value != null) {
            KeyValueCache<String, CompositionEntry> cache = this.memoryCache;
            if (cache instanceof WeightedCache) {
                ((WeightedCache) cache).setWeight(key, value.getSize());
            }
        }
        return returnValue;
    }

    @Override
    protected boolean writeToCache(LocalFileRequest key, CompositionEntry value, OutputStream outputStream) {
        try {
            // Closing the gzip stream writes its trailer and also closes the stream passed in.
            try (GZIPOutputStream out = new GZIPOutputStream(outputStream)) {
                out.write(value.getJson().getBytes());
            }
            return true;
        } catch (IOException ie) {
            ErrorReporter.report(ie);
            return false;
        }
    }

    @Override
    protected boolean isValid(CompositionEntry value) {
        // Loaded entries are never rejected as invalid.
        return true;
    }
}
