/*
 * Reads and writes the extras that configure a media gallery screen on an Intent. The outer class
 * wraps the Intent held by BaseIntentArgs and exposes typed getters, and each getter supplies a
 * default when its extra is absent. The nested builder writes the same string keys, so a key
 * changed on one side must be changed on the other. Serializable objects go through IntentExtras
 * with each type's SERIALIZER. Primitives and the Parcelable image go straight onto the Intent,
 * and the display mode travels as its enum ordinal.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import com.twitter.app.common.base.BaseIntentArgs;

public abstract class GalleryIntentArgs extends BaseIntentArgs {

    /**
     * Stored by ordinal, so writer and reader must share this constant order: NONE is 0, FULL is
     * 1, HEADER_ONLY is 2.
     */
    public enum TweetDisplayMode {
        NONE, FULL, HEADER_ONLY
    }

    public AdPreviewMetadata getAdPreviewMetadataOverride() {
        return IntentExtras.getSerializable(mIntent, "extra_ad_preview_metadata_override", AdPreviewMetadata.SERIALIZER);
    }

    public ImageInfo2 getGalleryImage() {
        // A missing extra yields null; any other Parcelable type stored under this key makes the
        // cast throw ClassCastException.
        Parcelable extra = mIntent.getParcelableExtra("extra_gallery_image");
        return (ImageInfo2) extra;
    }

    public ActionEntity getGalleryMediaEntity() {
        return IntentExtras.getSerializable(mIntent, "extra_gallery_media_entity", ActionEntity.SERIALIZER);
    }

    public PromotedTweetInfo getParentPromotedContent() {
        return IntentExtras.getSerializable(mIntent, "extra_parent_promoted_content", PromotedTweetInfo.SERIALIZER);
    }

    public ScribeAssociation2 getGalleryAssociation() {
        return IntentExtras.getSerializable(mIntent, "extra_gallery_association", ScribeAssociation2.SERIALIZER);
    }

    public int getGalleryScribeContext(int defaultValue) {
        return mIntent.getIntExtra("extra_gallery_scribe_context", defaultValue);
    }

    public ScribeItem getGalleryScribeItem() {
        return IntentExtras.getSerializable(mIntent, "extra_gallery_scribe_item", ScribeItem.SERIALIZER);
    }

    /**
     * Filled as a side effect of setGalleryMediaEntity, which copies the entity's sourceTweetId
     * here; no other builder method writes this key.
     */
    public long getSourceTweetIdFilter(long defaultValue) {
        return mIntent.getLongExtra("extra_gallery_source_tweet_id_filter", defaultValue);
    }

    public RequestConfig2 getForwardPivot() {
        return IntentExtras.getSerializable(mIntent, "extra_forward_pivot", RequestConfig2.SERIALIZER);
    }

    /**
     * The int default is widened to long, so fallbacks are limited to int range even though the
     * stored id is a long.
     */
    public long getGalleryTweetId(int defaultValue) {
        return mIntent.getLongExtra("extra_gallery_tweet_id", defaultValue);
    }

    public TweetDisplayMode getTweetDisplayMode() {
        // An absent extra falls back to FULL's ordinal, 1, and values()[1] yields FULL; a stored
        // ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        int modeOrdinal = mIntent.getIntExtra("extra_gallery_tweet_display_mode", TweetDisplayMode.FULL.ordinal());
        return TweetDisplayMode.values()[modeOrdinal];
    }

    public boolean isGalleryDm() {
        return mIntent.getBooleanExtra("extra_gallery_is_dm", false);
    }

    public boolean shouldShowTaggedList() {
        return mIntent.getBooleanExtra("extra_gallery_show_tagged_list", false);
    }

    public boolean areTweetClicksEnabled() {
        // Unlike the other boolean flags, which default to false, tweet clicks default to enabled
        // when the extra is missing.
        return mIntent.getBooleanExtra("extra_enable_tweet_clicks", true);
    }

    protected GalleryIntentArgs(Intent intent) {
        super(intent);
    }

    /**
     * Self-typed builder: B is the concrete subclass, so every setter can return it and chained
     * calls keep that subclass's own setters available.
     */
    protected abstract static class GalleryIntentBuilder<T extends BaseIntentArgs, B extends GalleryIntentBuilder<T, B>> extends BaseIntentArgs.Builder<T, B> {

        public B setAdPreviewMetadataOverride(AdPreviewMetadata metadata) {
            // A null metadata writes nothing and leaves any earlier value in place, whereas
            // setGalleryAssociation and setForwardPivot pass their argument straight to
            // IntentExtras.
            if (metadata != null) {
                IntentExtras.putSerializable(intent, "extra_ad_preview_metadata_override", metadata, AdPreviewMetadata.SERIALIZER);
            }
            // Unchecked cast of this to B, which holds as long as each subclass names itself as B.
            return ObjectUtils.cast(this);
        }

        public B setTweetClicksEnabled(boolean enabled) {
            intent.putExtra("extra_enable_tweet_clicks", enabled);
            return ObjectUtils.cast(this);
        }

        public B setGalleryImage(ImageInfo2 imageInfo) {
            intent.putExtra("extra_gallery_image", imageInfo);
            return ObjectUtils.cast(this);
        }

        public B setGalleryDm(boolean isDmGallery) {
            intent.putExtra("extra_gallery_is_dm", isDmGallery);
            return ObjectUtils.cast(this);
        }

        public B setGalleryMediaEntity(ActionEntity mediaEntity) {
            if (mediaEntity != null) {
                IntentExtras.putSerializable(intent, "extra_gallery_media_entity", mediaEntity, ActionEntity.SERIALIZER);
                // Keeps the filter in step with the entity so getSourceTweetIdFilter returns the
                // same sourceTweetId; a null entity leaves both extras untouched.
                intent.putExtra("extra_gallery_source_tweet_id_filter", mediaEntity.sourceTweetId);
            }
            return ObjectUtils.cast(this);
        }

        public B setGalleryAssociation(ScribeAssociation2 association) {
            IntentExtras.putSerializable(intent, "extra_gallery_association", association, ScribeAssociation2.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setGalleryScribeContext(int context) {
            intent.putExtra("extra_gallery_scribe_context", context);
            return ObjectUtils.cast(this);
        }

        public B setShowTaggedList(boolean showTaggedList) {
            intent.putExtra("extra_gallery_show_tagged_list", showTaggedList);
            return ObjectUtils.cast(this);
        }

        public B setForwardPivot(RequestConfig2 config) {
            IntentExtras.putSerializable(intent, "extra_forward_pivot", config, RequestConfig2.SERIALIZER);
            return ObjectUtils.cast(this);
        }

        public B setGalleryTweetId(long tweetId) {
            intent.putExtra("extra_gallery_tweet_id", tweetId);
            return ObjectUtils.cast(this);
        }

        public B setTweetDisplayMode(TweetDisplayMode mode) {
            // mode must be non-null because its ordinal is read; getTweetDisplayMode indexes that
            // ordinal back into values().
            intent.putExtra("extra_gallery_tweet_display_mode", mode.ordinal());
            return ObjectUtils.cast(this);
        }
    }
}
