/*
 * Holds an image style made of a style id, four optional margins and a scale type.
 * ImageStyleBuilder accumulates the values and hands them to the constructor in createInstance.
 * isValid reports whether a nonzero style id was set.
 */
package unnamed;

import android.widget.ImageView;

public class ImageStyle {
    public final int styleId;
    /**
     * Margins are boxed so that null can mean no margin was given; in the builder all four start
     * as null.
     */
    public final Integer leftMargin;
    public final Integer rightMargin;
    public final Integer topMargin;
    public final Integer bottomMargin;
    public final ImageView.ScaleType scaleType;

    public ImageStyle(int styleId, Integer leftMargin, Integer rightMargin, Integer topMargin,
                      Integer bottomMargin, ImageView.ScaleType scaleType) {
        this.styleId = styleId;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.scaleType = scaleType;
    }

    public static final class ImageStyleBuilder extends Builder<ImageStyle> {
        private int styleId = 0;
        private Integer topMargin = null;
        private Integer leftMargin = null;
        private Integer rightMargin = null;
        private Integer bottomMargin;
        /**
         * FIT_CENTER is the scale type when none is given.
         */
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

        @Override
        public boolean isValid() {
            // Zero counts as no style id, so a builder left at its default is invalid; any nonzero
            // id, including a negative one, passes.
            return styleId != 0;
        }

        @Override
        protected ImageStyle createInstance() {
            // Margins go in the constructor's left, right, top, bottom order, not in the order the
            // builder fields are declared.
            return new ImageStyle(styleId, leftMargin, rightMargin,
                    topMargin, bottomMargin, scaleType);
        }


        public ImageStyleBuilder setRightMargin(Integer rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public ImageStyleBuilder setLeftMargin(Integer leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }


        public ImageStyleBuilder setStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }
    }

}
