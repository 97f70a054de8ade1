/*
 * Typed wrapper over an Intent that carries the options for an image editor screen. The nested
 * builder writes each option into its intent under a private key. build wraps that intent in a new
 * instance, and the getters read the same keys back from the wrapped intent. Options that were
 * never set come back as defaults: null for strings, false for flags, 0 for the editor type and
 * 0.0f for the crop ratio.
 */
package unnamed;

import android.content.Intent;

public class EditImageArgs extends com.twitter.app.common.base.ActivityArgs {
    public EditImageArgs(final Intent intent) {
        super(intent);
    }

    public static EditImageArgsBuilder newBuilder() {
        return new EditImageArgsBuilder();
    }

    /**
     * Reads nothing up front; each getter looks up its extra only when it is called.
     */
    public static EditImageArgs fromIntent(final Intent intent) {
        return new EditImageArgs(intent);
    }

    public static final class EditImageArgsBuilder extends
            BaseEditImageArgsBuilder<EditImageArgs, EditImageArgsBuilder> {
        /**
         * Wraps the builder's intent, so every setter called before this is visible through the
         * getters.
         */
        @Override
        protected EditImageArgs build() {
            return new EditImageArgs(intent);
        }
    }

    public String getDoneButtonText() {
        return mIntent.getStringExtra(EXTRA_DONE_BUTTON_TEXT);
    }

    public EditableImage getEditableImage() {
        // Reads with EditableImage.SERIALIZER, the same serializer setEditableImage writes with,
        // so the writer and the reader agree on the format.
        return IntentExtras.getSerializable(mIntent, EXTRA_EDITABLE_IMAGE, EditableImage.SERIALIZER);
    }

    public int getEditorType() {
        return mIntent.getIntExtra(EXTRA_EDITOR_TYPE, 0);
    }

    /**
     * Returns 0.0f when the extra is absent, which cannot be told apart from an explicit 0.0f.
     */
    public float getForceCropRatio() {
        return mIntent.getFloatExtra(EXTRA_FORCE_CROP_RATIO, 0.0f);
    }

    public String getHeaderText() {
        return mIntent.getStringExtra(EXTRA_HEADER_TEXT);
    }

    public String getScribeSection() {
        return mIntent.getStringExtra(EXTRA_SCRIBE_SECTION);
    }

    public String getSubheaderText() {
        return mIntent.getStringExtra(EXTRA_SUBHEADER_TEXT);
    }

    public boolean isCircleCropRegion() {
        return mIntent.getBooleanExtra(EXTRA_CIRCLE_CROP_REGION, false);
    }

    public boolean isLockEditor() {
        return mIntent.getBooleanExtra(EXTRA_LOCK_EDITOR, false);
    }

    public boolean isDisableZoom() {
        return mIntent.getBooleanExtra(EXTRA_DISABLE_ZOOM, false);
    }

    public boolean isShowGrid() {
        return mIntent.getBooleanExtra(EXTRA_SHOW_GRID, false);
    }

    /**
     * The self-typed generic B lets each setter return the concrete builder subtype, so chained
     * calls keep subclass methods available. The unchecked cast through ObjectUtils.cast relies on
     * this object being a B.
     */
    public static abstract class BaseEditImageArgsBuilder<T extends com.twitter.app.common.base.ActivityArgs, B extends BaseEditImageArgsBuilder<T, B>>
            extends com.twitter.app.common.base.ActivityArgs.Builder<T, B> {
        protected BaseEditImageArgsBuilder() {
            super();
        }

        public B setCircleCropRegion(final boolean circleCropRegion) {
            intent.putExtra(EXTRA_CIRCLE_CROP_REGION, circleCropRegion);
            return (B) ObjectUtils.cast(this);
        }

        public B setForceCropRatio(final float forceCropRatio) {
            intent.putExtra(EXTRA_FORCE_CROP_RATIO, forceCropRatio);
            return (B) ObjectUtils.cast(this);
        }

        public B setDisableZoom(final boolean disableZoom) {
            intent.putExtra(EXTRA_DISABLE_ZOOM, disableZoom);
            return (B) ObjectUtils.cast(this);
        }

        public B setDoneButtonText(String value) {
            intent.putExtra(EXTRA_DONE_BUTTON_TEXT, value);
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Unlike the other setters, the image is stored through IntentExtras with a serializer
         * instead of as a plain extra.
         */
        public B setEditableImage(EditableImage value) {
            IntentExtras.putSerializable(intent, EXTRA_EDITABLE_IMAGE, value,
                    EditableImage.SERIALIZER);
            return (B) ObjectUtils.cast(this);
        }

        public B setEditorType(int value) {
            intent.putExtra(EXTRA_EDITOR_TYPE, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setHeaderText(String value) {
            intent.putExtra(EXTRA_HEADER_TEXT, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setLockEditor(boolean value) {
            intent.putExtra(EXTRA_LOCK_EDITOR, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setScribeSection(String value) {
            intent.putExtra(EXTRA_SCRIBE_SECTION, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setShowGrid(boolean value) {
            intent.putExtra(EXTRA_SHOW_GRID, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setSubheaderText(String value) {
            intent.putExtra(EXTRA_SUBHEADER_TEXT, value);
            return (B) ObjectUtils.cast(this);
        }

    }
    /**
     * A getter and its setter must share one of these keys. An intent written under any other key
     * string reads back as the default.
     */
    private static final String EXTRA_CIRCLE_CROP_REGION = "EditImageActivityArgs_circle_crop_region";

    private static final String EXTRA_DISABLE_ZOOM = "EditImageActivityArgs_disable_zoom";

    private static final String EXTRA_DONE_BUTTON_TEXT = "EditImageActivityArgs_done_button_text";
    
    private static final String EXTRA_EDITABLE_IMAGE = "EditImageActivityArgs_editable_image";

    private static final String EXTRA_EDITOR_TYPE = "EditImageActivityArgs_editor_type";
    private static final String EXTRA_FORCE_CROP_RATIO = "EditImageActivityArgs_force_crop_ratio";
    private static final String EXTRA_HEADER_TEXT = "EditImageActivityArgs_header_text";
    private static final String EXTRA_LOCK_EDITOR = "EditImageActivityArgs_lock_editor";
    private static final String EXTRA_SCRIBE_SECTION = "EditImageActivityArgs_scribe_section";
    private static final String EXTRA_SHOW_GRID = "EditImageActivityArgs_show_grid";
    private static final String EXTRA_SUBHEADER_TEXT = "EditImageActivityArgs_subheader_text";


}
