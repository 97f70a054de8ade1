/*
 * Loads, caches and releases Lottie animation compositions. Compositions come either from plain
 * JSON files or app assets, or from gzip files written back into the disk cache. parseComposition
 * is the single parsing path, shared by both load methods, and keeps the raw JSON text alongside
 * the parsed result. writeToStream gzips that text and loadFromGzipFile reverses it, so the two
 * must stay symmetric. resolveLocalFile lets asset URIs reach loadFromFile even when the base
 * loader finds no file. remove also keeps an observable cache's retained entries in step.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link ResourceLoader} that loads Lottie {@link AnimationResource}s.
 */
public final class CompositionLoader extends ResourceLoader {

    /**
     * Requests queued on the builder are registered in their queue order once the base loader is
     * set up.
     */
    public CompositionLoader(@NonNull CompositionLoader.Builder builder) {
        super(builder);

        for (final AnimationRequest dep : builder.items) {
            register(dep);
        }
    }

    /**
     * Parses the {@link AnimationResource} represented by {@code inputStream}.
     *
     * @param inputStream The input stream that represents a Lottie composition JSON file.
     * @param dep         The {@link AnimationRequest} used to load this resource.
     */
    @NonNull
    public static AnimationResource parseComposition(@NonNull InputStream inputStream,
            @NonNull AnimationRequest dep) throws Throwable {
        // Closing the reader also closes the caller's stream, so later quiet closes by callers act
        // on an already closed stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line terminators, so the stored JSON text is every line joined with
            // no line breaks.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            String contents = sb.toString();
            // Both the reader here and getBytes use the platform default charset, as does
            // writeToStream, so cached text round-trips with the same encoding.
            hdm source = pyg.g(pyg.G(new ByteArrayInputStream(contents.getBytes())));
            drg parseResult = lqg.d(new xwe(source), null, true);
            // A non-null field a counts as success; otherwise the error in b is rethrown, or a
            // generic message is used when b is also null.
            if (parseResult.a != null) {
                return new AnimationResource(contents, (jqg) parseResult.a, dep.options);
            } else {
                Throwable error = parseResult.b;
                if (error != null) {
                    throw new RuntimeException(error);
                } else {
                    throw new RuntimeException("Error parsing lottie composition");
                }
            }
        }
    }

    /**
     * @see #loadFromGzipFile(ResourceRequest, File)
     */
    @Nullable
    @Override
    public final Object loadFromFile(
            @NonNull ResourceRequest request, @NonNull File file) {
        AnimationRequest dep = (AnimationRequest) request;
        // Both file reads and parsing block, so this must not run on the main thread.
        ThreadChecks.assertWorkerThread();
        InputStream cleanupStream = null;
        AnimationResource composition = null;

        try {
            InputStream stream;
            String uri = dep.uri;
            if (uri != null && uri.startsWith("file:///android_asset/")) {
                // Asset paths are relative to the assets folder, so the "android_asset" segment is dropped.
                String assetPath;
                List<String> pathSegments = Uri.parse(uri).getPathSegments();
                if (pathSegments.size() > 1) {
                    assetPath = TextUtil.join("/", pathSegments.subList(1, pathSegments.size()));
                } else {
                    assetPath = "";
                }
                // A null joined path ends the load with null before any stream is opened.
                if (assetPath == null) {
                    return null;
                }
                stream = context.getAssets().open(assetPath);
            } else {
                stream = new FileInputStream(file);
            }
            cleanupStream = stream;
            composition = parseComposition(stream, dep);
        } catch (Throwable t) {
            ErrorHooks.get().onError();
            AppComponents.report(t);
        } finally {
            // Runs even when parsing throws, so the opened file or asset stream is released on
            // every path.
            IoUtil.closeQuietly(cleanupStream);
        }
        return composition;
    }

    /**
     * @see #writeToStream(ResourceRequest, Object, DiskCache.Editor.EntryOutputStream)
     */
    @Nullable
    @Override
    public final Object loadFromGzipFile(
            @NonNull ResourceRequest request, @NonNull File file) {
        AnimationRequest dep = (AnimationRequest) request;
        ThreadChecks.assertWorkerThread();
        // Reads the gzip form produced by writeToStream; failures are reported and yield null.
        try (FileInputStream fileStream = new FileInputStream(file);
                GZIPInputStream stream = new GZIPInputStream(fileStream)) {
            return parseComposition(stream, dep);
        } catch (Throwable t) {
            ErrorHooks.get().onError();
            AppComponents.report(t);
        }
        return null;
    }

    @Nullable
    @Override
    public final Pair resolveLocalFile(
            @NonNull ResourceRequest request) {
        ResourceRequest dep = (AnimationRequest) request;
        Pair p = super.resolveLocalFile(dep);
        // Only when the base lookup finds nothing does an asset URI get a local-file source. The
        // File("/") is never opened, because loadFromFile opens asset URIs from the asset manager.
        if (p == null && dep.uri != null && dep.uri.startsWith("file:///android_asset/")) {
            p = Pair.create(ResourceTask.Source.LocalFile, new File("/"));
        }
        return p;
    }

    @Nullable
    @Override
    public final Object remove(@Nullable Object item, @NonNull String debugName) {
        AnimationResource composition = (AnimationResource) item;
        // The base removal always runs first; the observable cache is only touched when an item
        // was actually given.
        AnimationResource r = (AnimationResource) super.remove(composition, debugName);
        if (composition != null) {
            if (cache instanceof ObservableResourceCache) {
                ObservableResourceCache observableCache = (ObservableResourceCache) cache;
                // Transient compositions are evicted outright. Others just drop their retained
                // entry, which is published on removals only if the cache no longer lists that
                // name.
                if (composition.isTransient) {
                    observableCache.evict(debugName);
                } else if (debugName != null) {
                    Object retained = observableCache.retained.remove(debugName);
                    if (retained != null && observableCache.entries.find(debugName) == null) {
                        observableCache.removals.onNext(retained);
                    }
                }
            }
        }
        return r;
    }

    @Override
    public final boolean writeToStream(
            @NonNull ResourceRequest request, @NonNull Object data, @NonNull DiskCache.Editor.EntryOutputStream stream) {
        AnimationRequest dep = (AnimationRequest) request;
        AnimationResource composition = (AnimationResource) data;
        // Closing the gzip stream writes the gzip trailer and closes the cache entry stream too. A
        // write failure is reported and returns false.
        try (OutputStream gzipStream = new GZIPOutputStream(stream)) {
            gzipStream.write(composition.json.getBytes());
            return true;
        } catch (IOException e) {
            AppComponents.report(e);
        }
        return false;
    }

    @NonNull
    @Override
    public final ResourceTask createTask(
            @NonNull ResourceRequest request,
            @Nullable Object previous,
            @NonNull ResourceTask.Source source,
            @NonNull ResourceTask.Listener listener) {
        AnimationRequest dep = (AnimationRequest) request;
        // previous may be null, and is passed on to the task unchanged.
        AnimationResource composition = (AnimationResource) previous;
        return new AnimationLoadTask(dep, composition, source, listener);
    }

    @Override
    public final boolean isValid(@NonNull Object item) {
        AnimationResource composition = (AnimationResource) item;
        // Every composition is accepted as valid regardless of its contents.
        return true;
    }

    public static final class Builder extends ResourceLoader.Builder {
        @NonNull
        public final LinkedList<AnimationRequest> items = new LinkedList<>();

        @Override
        @NonNull
        public final Object build() {
            return new CompositionLoader(this);
        }
    }
}
