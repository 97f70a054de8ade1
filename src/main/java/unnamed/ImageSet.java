/*
 * Immutable set of up to four crop regions of one image, grouped by shape, plus a transparency
 * flag and a target aspect ratio. create sorts saliency rectangles into the square, 3:4, 9:16 and
 * landscape slots. select later picks the stored region whose ratio is nearest to a requested one.
 * Builder.createInstance stamps the aspect ratio as the fit of every present region before the
 * public constructor builds them; calling that constructor directly skips the stamping. Serializer
 * writes and reads the six fields in a fixed order, together with a version number.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ImageSet {

    /**
     * Instance built from an empty builder.
     */
    public static final ImageSet EMPTY = new Builder().build();

    /**
     * Square variant or null if not available.
     *
     * @see RectBounds
     * @see #mediumVariant
     * @see #smallVariant
     */
    public final RectBounds baseVariant;

    /**
     * 3x4 variant or null if not available.
     *
     * @see RectBounds
     * @see #smallVariant
     */
    public final RectBounds mediumVariant;

    /**
     * 9x16 variant or null if not available.
     *
     * @see RectBounds
     * @see #mediumVariant
     */
    public final RectBounds smallVariant;

    /**
     * Landscape variant or null if not available.
     *
     * @see RectBounds
     */
    public final RectBounds largeVariant;

    /**
     * Copied into each region's fit by Builder.createInstance. It is Size3.ZERO when the builder
     * never set it, or when the set was read from version 0 data.
     */
    public final Size3 aspectRatio;

    public final boolean hasTransparency;

    private ImageSet(final RectBounds baseVariant,
            final RectBounds mediumVariant,
            final RectBounds smallVariant,
            final RectBounds largeVariant,
            final boolean hasTransparency,
            final Size3 aspectRatio) {
        this.baseVariant = baseVariant;
        this.mediumVariant = mediumVariant;
        this.smallVariant = smallVariant;
        this.largeVariant = largeVariant;
        this.hasTransparency = hasTransparency;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Builds each region builder that is not null; an absent slot stays null. Field values come
     * straight from the builder, and no fit stamping happens here.
     */
    public ImageSet(Builder builder) {
        baseVariant = null != builder.baseVariant ? builder.baseVariant.build() : null;
        mediumVariant = null != builder.mediumVariant ? builder.mediumVariant.build() : null;
        smallVariant = null != builder.smallVariant ? builder.smallVariant.build() : null;
        largeVariant = null != builder.largeVariant ? builder.largeVariant.build() : null;
        hasTransparency = builder.hasTransparency;
        aspectRatio = builder.aspectRatio;
    }

    /**
     * Create ImageSet from list of SaliencyRects
     */
    public static ImageSet create(final List<SaliencyRect> saliencyRects,
            Size3 aspectRatio) {
        // A null list yields null rather than an empty set. An empty list yields a set with every
        // region null and the given ratio.
        if (null == saliencyRects) {
            return null;
        }

        final Builder iBuilder = new Builder();
        // Slots are overwritten, so when two rectangles fall into the same slot the later one
        // wins.
        for (final SaliencyRect saliencyRect : saliencyRects) {
            if (saliencyRect.height == saliencyRect.width) {
                iBuilder.setBaseVariant(Builder.variantFrom(saliencyRect));
            } else if (saliencyRect.width < saliencyRect.height) {
                //smallVariant or mediumVariant
                final float aspectRatioRounded = (float) saliencyRect.width / saliencyRect.height;
                // This is an exact float compare. A 300x400 rectangle gives 0.75 and goes to
                // medium, and 900x1600 gives 0.5625 and goes to small. A 200x300 rectangle (about
                // 0.667) matches neither and is dropped.
                if (aspectRatioRounded == 0.75F) {
                    iBuilder.setMediumVariant(Builder.variantFrom(saliencyRect));
                } else if (aspectRatioRounded == 0.5625F) {
                    iBuilder.setSmallVariant(Builder.variantFrom(saliencyRect));
                }
            } else { //largeVariant
                // Any rectangle wider than it is tall lands here whatever its ratio, for example
                // both 400x300 and 1600x900.
                iBuilder.setLargeVariant(Builder.variantFrom(saliencyRect));
            }
        }
        iBuilder.setAspectRatio(aspectRatio);
        return iBuilder.build();
    }

    public static RectBounds select(ImageSet image, float aspect) {
        // Targets that are zero or negative, infinite or NaN cannot be compared, so they return
        // null.
        if (null == image
                || aspect <= 0f
                || Float.isInfinite(aspect)
                || Float.isNaN(aspect)) {
            return null;
        }

        // An exact 1.0 returns the square slot directly, even when that slot is null.
        if (aspect == 1f) {
            return image.baseVariant;
        } else if (aspect > 1f) {
            // Landscape targets only consider the landscape and square regions.
            return closest(aspect, image.largeVariant, image.baseVariant);
        } else {
            //Portrait: closest of small, medium and base.
            return closest(aspect, image.smallVariant, image.mediumVariant, image.baseVariant);
        }
    }

    /**
     * Keeps the first region with the smallest distance. The strict less-than means ties go to the
     * earlier argument. Null regions are skipped, so if every region is null the result is null.
     * Example: target 0.6 against small 0.5625, medium 0.75 and base 1.0 gives distances 0.0375,
     * 0.15 and 0.4, so small is returned.
     */
    private static RectBounds closest(float aspect, RectBounds... asps) {
        float deltaMin = Float.MAX_VALUE;
        RectBounds closest = null;

        for (RectBounds asp : asps) {
            if (asp != null) {
                float delta = Math.abs(asp.getAspectRatio() - aspect);
                if (delta < deltaMin) {
                    deltaMin = delta;
                    closest = asp;
                }
            }
        }

        return closest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ImageSet imageSet = (ImageSet) o;

        // All six fields take part, the same six hashCode uses, so equal sets hash alike.
        return hasTransparency == imageSet.hasTransparency
                && ObjectUtilities.areEqual(baseVariant, imageSet.baseVariant)
                && ObjectUtilities.areEqual(mediumVariant, imageSet.mediumVariant)
                && ObjectUtilities.areEqual(smallVariant, imageSet.smallVariant)
                && ObjectUtilities.areEqual(largeVariant, imageSet.largeVariant)
                && ObjectUtilities.areEqual(aspectRatio, imageSet.aspectRatio);

    }

    @Override
    public int hashCode() {
        return ObjectUtilities.hash(baseVariant, hasTransparency, mediumVariant, smallVariant, largeVariant, aspectRatio);
    }

    public static final class Builder extends
            ObjectBuilder<ImageSet> {
        RectBounds.Builder baseVariant;
        RectBounds.Builder mediumVariant;
        RectBounds.Builder smallVariant;
        RectBounds.Builder largeVariant;
        boolean hasTransparency;
        /**
         * Default ratio when setAspectRatio is never called.
         */
        Size3 aspectRatio = Size3.ZERO;

        public static RectBounds.Builder variantFrom(final SaliencyRect saliencyRect) {
            // The fit set here is the rectangle's own size, but createInstance replaces it with
            // the set's aspect ratio when the set is built.
            return new RectBounds.Builder()
                    .setWidth(saliencyRect.width)
                    .setHeight(saliencyRect.height)
                    .setX(saliencyRect.x)
                    .setY(saliencyRect.y)
                    .setFit(Size3.of(saliencyRect.width, saliencyRect.height));

        }

        @Override
        protected ImageSet createInstance() {
            if (null != baseVariant) {
                baseVariant.setFit(aspectRatio);
            }
            if (null != mediumVariant) {
                mediumVariant.setFit(aspectRatio);
            }
            if (null != smallVariant) {
                smallVariant.setFit(aspectRatio);
            }
            if (null != largeVariant) {
                largeVariant.setFit(aspectRatio);
            }

            return new ImageSet(this);
        }

        public Builder setBaseVariant(RectBounds.Builder baseVariant) {
            this.baseVariant = baseVariant;
            return this;
        }

        public Builder setMediumVariant(RectBounds.Builder mediumVariant) {
            this.mediumVariant = mediumVariant;
            return this;
        }

        public Builder setSmallVariant(RectBounds.Builder smallVariant) {
            this.smallVariant = smallVariant;
            return this;
        }

        public Builder setLargeVariant(RectBounds.Builder largeVariant) {
            this.largeVariant = largeVariant;
            return this;
        }


        public Builder setTransparency(boolean transparency) {
            this.hasTransparency = transparency;
            return this;
        }

        public Builder setAspectRatio(Size3 aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

    }

    private static class Serializer extends
            ObjectSerializer2<ImageSet> {
        Serializer() {
            // The current format version is 1; readObject receives the version stored with the
            // data.
            super(1);
        }

        @Override
        protected ImageSet readObject(final SerializerInput in, final int version)
                throws IOException, ClassNotFoundException {
            // Version 0 data ends after the transparency flag, so the ratio defaults to
            // Size3.ZERO.
            if (version < 1) {
                return new ImageSet(
                        in.readNullableObject(RectBounds.SERIALIZER),
                        in.readNullableObject(RectBounds.SERIALIZER),
                        in.readNullableObject(RectBounds.SERIALIZER),
                        in.readNullableObject(RectBounds.SERIALIZER),
                        in.readBoolean(),
                        Size3.ZERO);
            }
            // The read order must mirror writeObject: base, medium, small, large, transparency,
            // then ratio. The ratio is passed through CheckUtils.checkNotNull.
            return new ImageSet(in.readNullableObject(RectBounds.SERIALIZER),
                    in.readNullableObject(RectBounds.SERIALIZER),
                    in.readNullableObject(RectBounds.SERIALIZER),
                    in.readNullableObject(RectBounds.SERIALIZER),
                    in.readBoolean(),
                    CheckUtils.checkNotNull(in.readNullableObject(DisplayTypeSerializer.SERIALIZER)));
        }

        @Override
        protected void writeObject(final SerializerOutput out, final ImageSet object) throws IOException {
            out.writeNullableObject(object.baseVariant, RectBounds.SERIALIZER)
                    .writeNullableObject(object.mediumVariant, RectBounds.SERIALIZER)
                    .writeNullableObject(object.smallVariant, RectBounds.SERIALIZER)
                    .writeNullableObject(object.largeVariant, RectBounds.SERIALIZER)
                    .writeBoolean(object.hasTransparency)
                    .writeNullableObject(object.aspectRatio, DisplayTypeSerializer.SERIALIZER);

        }
    }

    /**
     * Serializers.
     */
    public static final Serializer2<ImageSet> SERIALIZER = new Serializer();
}
