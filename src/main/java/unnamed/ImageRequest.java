/*
 * Describes one image load for a cached-request pipeline: the URL or local file, size and scale
 * type, crop, transform, sampling, bitmap format and cache flags. Callers start from fromUrl,
 * fromUrlWithScale or fromFile, adjust the public Builder and call build. The constructor then
 * resolves URL variants through an optional ImageVariantsResolver, may cap the requested scale by
 * a feature-switch value, picks a bitmap config and computes ahead of time the cache key that
 * getUri returns. Requests that differ in base size, non-default scale type, crop, transformer,
 * sample size, bitmap config or max dimension get distinct keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.ImageVariantsResolver.ImageVariants;

public final class ImageRequest extends CachedRequest<FleetSendResponse> {

    /**
     * Starts a builder whose URL is the file's URI and whose base scale is the file's size.
     */
    public static Builder fromFile(MediaFile file) {
        return new Builder(file);
    }

    /**
     * The base scale defaults to Size3.ZERO.
     */
    public static Builder fromUrl(String imageUrl) {
        return ImageRequest.fromUrlWithScale(imageUrl, Size3.ZERO);
    }

    public static Builder fromUrlWithScale(String imageUrl, Size3 baseScale) {
        return new Builder(imageUrl).setBaseScale(baseScale);
    }

    private final Bitmap.Config bitmapConfig;

    private final ImageTransformer transformer;

    private final Size3 baseScale;

    private final ImageScaling.ScaleType scaleType;

    private final boolean downsampleAllowed;

    private final String sourceUrl;

    private final CropRect cropRect;

    private final Size3 targetScale;

    private final boolean progressive;

    private final boolean rotateEnabled;

    private final int maxDimension;

    private final int sampleSize;

    private final FileType fileType;

    private final boolean bypassCache;

    private final boolean skipScaleCap;

    private final boolean cachedOnly;

    private final boolean allowOverflow;

    private final String cacheKey;

    private final ImageVariants imageInfo;

    private final MediaFile sourceFile;

    private final ImageVariantKey variantKey;

    /**
     * The only mutable field; setCallback can replace the listener after the request is built.
     */
    private CachedRequest.ResultListener<FleetSendResponse> callback;

    private final boolean memoryOnly;
    private final boolean overflowEnabled;

    /**
     * Assignment order matters here: imageInfo must be resolved before defaultBitmapConfig runs,
     * since that reads the first resolved URL. Every field buildCacheKey reads (base scale, scale
     * type, crop, transformer, sample size, bitmap config, max dimension) must be set before the
     * key is computed; fields assigned after it play no part in the key.
     */
    protected ImageRequest(Builder rhsBuilder) {
        super(rhsBuilder);
        this.baseScale = rhsBuilder.baseScale;
        this.targetScale = rhsBuilder.targetScale;
        this.downsampleAllowed = rhsBuilder.downsampleAllowed;
        this.skipScaleCap = rhsBuilder.skipScaleCap;
        this.cachedOnly = rhsBuilder.cachedOnly;

        // Both branches start from the builder's base scale; only the branch that does not skip
        // the cap may shrink it below.
        Size3 scale = (this.skipScaleCap) ? getBaseScale() : rhsBuilder.baseScale;

        // Example: a capped scale of 2.0 on a display scale of 3.0 scales the size by 2/3; a
        // switch value of 0 (the default), or one at or above the display scale, leaves the size
        // unchanged.
        if (!this.skipScaleCap) {
            // Cap the max resolution based on the set value
            float cappedMaxScale = FeatureSwitches.getInstance().getFloat(
                    "android_unified_image_variants_capped_scale", 0f);
            if (cappedMaxScale > 0) {
                float currentScale = LocaleUtils.getDisplayScale();
                if (cappedMaxScale < currentScale) {
                    scale = scale.scale(cappedMaxScale / currentScale);
                }
            }

        }

        // With a resolver, variants are resolved for this URI against the target scale and the
        // possibly capped scale; without one, variants are built from the URI alone and the scale
        // cap has no effect.
        if (rhsBuilder.imageInfo != null) {
            this.imageInfo = rhsBuilder.imageInfo.resolve(rhsBuilder.uri, targetScale, scale);
        } else {
            this.imageInfo = new ImageVariants.Builder(rhsBuilder.uri).build();
        }
        this.sourceFile = rhsBuilder.sourceFile;

        this.scaleType = rhsBuilder.scaleType;
        this.cropRect = rhsBuilder.cropRect;
        this.rotateEnabled = rhsBuilder.rotateEnabled;
        this.sourceUrl = rhsBuilder.sourceUrl;
        this.transformer = rhsBuilder.transformer;
        this.sampleSize = rhsBuilder.sampleSize;
        // Without an explicit config, defaultBitmapConfig picks one from the device year class and
        // the image format.
        this.bitmapConfig = (rhsBuilder.bitmapConfig == null)
                ? defaultBitmapConfig() : rhsBuilder.bitmapConfig;
        this.maxDimension = rhsBuilder.maxDimension;
        // The stored key includes the transformer name; getUncachedKey builds the key again
        // without it.
        this.cacheKey = buildCacheKey(true);
        this.fileType = rhsBuilder.fileType;
        this.allowOverflow = rhsBuilder.allowOverflow;
        this.overflowEnabled = rhsBuilder.overflowEnabled;
        this.bypassCache = rhsBuilder.bypassCache;
        this.variantKey = rhsBuilder.variantKey;
        this.callback = rhsBuilder.callback;
        this.memoryOnly = rhsBuilder.memoryOnly;
        this.progressive = rhsBuilder.progressive;
    }

    public String getSourcePath() {
        return imageInfo.sourcePath;
    }

    public String getSourceName() {
        return imageInfo.sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isMemoryOnly() {
        return memoryOnly;
    }

    public boolean isProgressive() {
        return progressive;
    }

    public MediaFile getFile() {
        return sourceFile;
    }

    public FileType getFileType() {
        return fileType;
    }

    public Size3 getTargetScale() {
        return targetScale;
    }

    public ImageVariantKey getVariantKey() {
        return variantKey;
    }

    public boolean isDownsampleAllowed() {
        return downsampleAllowed;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public ImageScaling.ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isAllowOverflow() {
        return allowOverflow;
    }

    public List<String> getRetryUrls() {
        return imageInfo.urls;
    }

    public Size3 getBaseScale() {
        return baseScale;
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    public ImageTransformer getTransformer() {
        return transformer;
    }

    public String getUncachedKey() {
        return buildCacheKey(false);
    }

    public ResultListener<FleetSendResponse> getCallback() {
        return callback;
    }

    public boolean isCachedOnly() {
        return cachedOnly;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setCallback(ResultListener<FleetSendResponse> callback) {
        this.callback = callback;
    }

    /**
     * Beyond the base comparison, two requests match only when their variant keys are equal; a
     * null argument never matches.
     */
    @Override
    public boolean isSameAs(CachedRequest ifreq) {
        return ifreq != null && super.isSameAs(ifreq)
                && ObjectUtils.areEqual(this.variantKey, ((ImageRequest) (ifreq)).variantKey);
    }

    @Override
    public String getUri() {
        return cacheKey;
    }

    /**
     * Requests built from a local file read that file directly instead of the base cache location.
     */
    @Override
    public File getCacheFile(Context context) {
        MediaFile file = sourceFile;
        return (file != null) ? file.file : super.getCacheFile(context);
    }

    /**
     * Returns the first resolved variant URL, while getBaseUrl bypasses this override and returns
     * the base class's URI string.
     */
    @Override
    public String getUriString() {
        return imageInfo.urls.get(0);
    }

    public List<String> getFallbackUrls() {
        return imageInfo.fallbackUrls;
    }

    public String getBaseUrl() {
        return super.getUriString();
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public List<String> getImageUrls() {
        return imageInfo.imageUrls;
    }

    /**
     * Uses the smaller RGB_565 format only for JPEG images on devices whose year class is below
     * 2013; everything else gets ARGB_8888. The format check uses the first resolved variant URL.
     */
    private Bitmap.Config defaultBitmapConfig() {
        return (ComponentFactory3.createComponent().getYearClass()
                < 2013 && ImageFileFormat.fromPath(getUriString())
                == ImageFileFormat.JPEG) ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
    }

    /**
     * Appends underscore-separated parts to the base URI, adding optional parts only when they
     * differ from defaults. Example: a 1200x800 base scale, FIT_INSIDE, no crop, sample size 2,
     * ARGB_8888 and max dimension 0 gives uri_xc_m8_s2, since 1200 and 800 are xc and m8 in base
     * 36.
     */
    private String buildCacheKey(boolean includeTransformer) {
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(super.getUri());
        cacheKeyBuilder.append('_');
        cacheKeyBuilder.append(Integer.toString(baseScale.width(), 36));
        cacheKeyBuilder.append('_');
        cacheKeyBuilder.append(Integer.toString(baseScale.height(), 36));
        // FIT_INSIDE, the builder default, adds nothing; any other scale type adds its ordinal.
        if (scaleType != ImageScaling.ScaleType.FIT_INSIDE) {
            cacheKeyBuilder.append('_');
            cacheKeyBuilder.append(scaleType.ordinal());
        }
        // Each crop edge is encoded as the raw bits of its float in base 36, so any change to an
        // edge, however small, changes the key.
        if (cropRect != null && !cropRect.isEmpty()) {
            cacheKeyBuilder.append('_');
            String floatString = "[%s,%s,%s,%s]";
            String xStr = Integer.toString(Float.floatToIntBits(cropRect.left), 36);
            String yStr = Integer.toString(Float.floatToIntBits(cropRect.top), 36);
            String widthStr = Integer.toString(Float.floatToIntBits(cropRect.right), 36);
            String heightStr = Integer.toString(Float.floatToIntBits(cropRect.bottom), 36);
            cacheKeyBuilder.append(String.format(Locale.ENGLISH,
                    floatString, xStr, yStr, widthStr, heightStr));
        }
        if (includeTransformer && transformer != null) {
            cacheKeyBuilder.append('_');
            cacheKeyBuilder.append(transformer.getName());
        }
        if (sampleSize != 0) {
            cacheKeyBuilder.append("_s");
            cacheKeyBuilder.append(sampleSize);
        }
        // A bitmap config other than ARGB_8888 adds _c plus its ordinal, so RGB_565 and ARGB_8888
        // decodes are cached apart.
        if (bitmapConfig != Bitmap.Config.ARGB_8888) {
            cacheKeyBuilder.append("_c");
            cacheKeyBuilder.append(bitmapConfig.ordinal());
        }
        if (maxDimension > 0) {
            cacheKeyBuilder.append('_');
            cacheKeyBuilder.append(maxDimension);
        }
        return cacheKeyBuilder.toString();
    }

    public boolean isBypassCache() {
        return bypassCache;
    }

    public CropRect getCropRect() {
        return cropRect;
    }



    /**
     * Public fields with chained setters; defaults are FIT_INSIDE scaling, unknown file type, zero
     * base and target scales, and every cache flag off.
     */
    public static class Builder extends CachedRequest.Builder<Builder, FleetSendResponse> {

        public FileType fileType = FileType.UNKNOWN;

        public Size3 baseScale = Size3.ZERO;

        public Size3 targetScale = Size3.ZERO;

        public boolean downsampleAllowed;

        public Bitmap.Config bitmapConfig;

        public String sourceUrl;

        public boolean progressive;

        public boolean memoryOnly;

        public int maxDimension;

        public ImageVariantKey variantKey;

        public ImageTransformer transformer;

        public ImageVariantsResolver imageInfo;

        public CachedRequest.ResultListener<FleetSendResponse> callback;

        public int sampleSize;

        public ImageScaling.ScaleType scaleType = ImageScaling.ScaleType.FIT_INSIDE;

        public boolean rotateEnabled;

        public boolean allowOverflow;

        public boolean bypassCache;

        public boolean skipScaleCap = false;

        public boolean cachedOnly = false;

        public CropRect cropRect;

        public boolean overflowEnabled;

        public final MediaFile sourceFile;

        public Builder(String imageUrl) {
            this(imageUrl, null);
        }

        public Builder(MediaFile file) {
            this(file.getUri().toString(), file);
        }

        /**
         * overflowEnabled starts true only for URLs whose path reads as JPEG, and a file source
         * also supplies the base scale; later setters can override both.
         */
        private Builder(String imageUrl, MediaFile sourceFile) {
            super(imageUrl);
            overflowEnabled = isJpeg(imageUrl);
            this.sourceFile = sourceFile;
            if (sourceFile != null) {
                baseScale = sourceFile.size;
            }
        }

        /**
         * A null URL counts as not JPEG.
         */
        private boolean isJpeg(String uriString) {
            return uriString != null && ImageFileFormat.fromPath(uriString) == ImageFileFormat.JPEG;
        }





        public Builder setTransformer(ImageTransformer transformer) {
            this.transformer = transformer;
            return this;
        }

        public Builder setImageInfo(ImageVariantsResolver imageInfo) {
            this.imageInfo = imageInfo;
            return this;
        }

        public Builder setCallback(ResultListener<FleetSendResponse> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call runs the full constructor again, including the feature-switch lookup and the
         * key computation.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setBypassCache(boolean bypassCache) {
            this.bypassCache = bypassCache;
            return this;
        }

        public Builder setCropRect(CropRect cropRect) {
            this.cropRect = cropRect;
            return this;
        }

        public Builder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        public Builder setVariantKey(ImageVariantKey variantKey) {
            this.variantKey = variantKey;
            return this;
        }

        public Builder setProgressive(boolean progressive) {
            this.progressive = progressive;
            return this;
        }

        public Builder setFileType(FileType fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder setTargetScale(Size3 targetScale) {
            this.targetScale = targetScale;
            return this;
        }

        public Builder setDownsampleAllowed(boolean downsampleAllowed) {
            this.downsampleAllowed = downsampleAllowed;
            return this;
        }

        public Builder setOverflowEnabled(boolean overflowEnabled) {
            this.overflowEnabled = overflowEnabled;
            return this;
        }

        public Builder setSampleSize(int sampleSize) {
            this.sampleSize = sampleSize;
            return this;
        }

        public Builder setScaleType(ImageScaling.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setRotateEnabled(boolean rotateEnabled) {
            this.rotateEnabled = rotateEnabled;
            return this;
        }

        public Builder setSkipScaleCap(boolean skipScaleCap) {
            this.skipScaleCap = skipScaleCap;
            return this;
        }

        public Builder setBaseScale(Size3 baseScale) {
            this.baseScale = baseScale;
            return this;
        }

        public Builder setMaxDimension(int maxDimension) {
            this.maxDimension = maxDimension;
            return this;
        }
    }

    public interface Callback2 extends CachedRequest.ResultListener<FleetSendResponse> {
    }
}
