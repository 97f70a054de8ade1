/*
 * Holds a settings toggle built from a builder whose required fields are checked first. Each side,
 * on and off, has its own action text and component list. The nested serializers write and read
 * these values field by field, and a builder read back this way is marked deserialized, which its
 * r() check requires. ToggleStyleLookup resolves lower-case style names, falling back to UNKNOWN.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A settings value made of a titled toggle with a {@link ToggleStyle}, an initial state and
 * separate {@link ToggleContent} for its on and off states.
 */
public final class ToggleSettingValue extends bsp {
    @NonNull
    public final ToggleStyle style;
    /**
     * The only primitive field, so unlike the reference fields it has no null check and defaults
     * to false on the builder.
     */
    public final boolean initiallyOn;
    @NonNull
    public final ToggleContent offContent;
    @NonNull
    public final ToggleContent onContent;
    @NonNull
    public final hhj titleText;

    public ToggleSettingValue(@NonNull ToggleSettingValueBuilder toggleWrapperBuilder) {
        super(toggleWrapperBuilder);
        Intrinsics.checkNotNullParameter(toggleWrapperBuilder, "builder");
        ToggleContent offContent = toggleWrapperBuilder.offContent;
        if (offContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offContent");
            throw null;
        }
        this.offContent = offContent;
        ToggleContent onContent = toggleWrapperBuilder.onContent;
        if (onContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onContent");
            throw null;
        }
        this.onContent = onContent;
        this.initiallyOn = toggleWrapperBuilder.initiallyOn;
        hhj titleText = toggleWrapperBuilder.titleText;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
            throw null;
        }
        this.titleText = titleText;
        ToggleStyle style = toggleWrapperBuilder.style;
        if (style == null) {
            Intrinsics.throwUninitializedPropertyAccessException("style");
            throw null;
        }
        this.style = style;
    }

    @Override
    @NonNull
    public final List<ol0> b() {
        // Flattens the b() results of every component, off side first, then on. For example, two
        // off components giving one ol0 each and one on component giving three yield five items,
        // the off items first.
        List<ol0> result = Stream.concat(offContent.components.stream(), onContent.components.stream()).flatMap(component -> component.b().stream()).collect(Collectors.toList());
        Intrinsics.checkNotNullExpressionValue(result, "concat(\n        offConte…lect(Collectors.toList())");
        return result;
    }

    @Override
    @NonNull
    public final Map<String, oqp> c() {
        // Passes the on-side map before the off-side map to ryg.B; whatever ryg.B does with keys
        // found in both depends on that argument order.
        return ryg.B(bsp.a(this.onContent.components), bsp.a(this.offContent.components));
    }

    /**
     * Wrapper around the content available in the settings UI depending on whether the
     * {@link ToggleSettingValue} is turned on or off.
     */
    public static final class ToggleContent {
        @NonNull
        public final hhj actionText;
        @NonNull
        public final List<bsp> components;

        /**
         * Requires both builder fields to be set and stores the component list as given, through a
         * raw cast from the wildcard type.
         */
        public ToggleContent(@NonNull ToggleContentBuilder toggleWrapperContentBuilder) {
            Intrinsics.checkNotNullParameter(toggleWrapperContentBuilder, "builder");
            hhj actionText = toggleWrapperContentBuilder.actionText;
            if (actionText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionText");
                throw null;
            }
            this.actionText = actionText;
            List<? extends bsp> components = toggleWrapperContentBuilder.components;
            if (components == null) {
                Intrinsics.throwUninitializedPropertyAccessException("components");
                throw null;
            }
            this.components = (List) components;
        }

        public static final class ToggleContentBuilder extends b7j {
            public hhj actionText;
            public List<? extends bsp> components;

            @Override
            @NonNull
            public final Object p() {
                return new ToggleContent(this);
            }

            @Override
            public final boolean r() {
                // Valid only when actionText is set and cdr.H on its c_4 returns false, and
                // components is non-empty; an empty list fails even when the text is present.
                if (this.actionText == null || this.components == null) {
                    return false;
                }
                hhj text = this.actionText;
                if (text != null) {
                    if (!cdr.H(text.c_4)) {
                        List<? extends bsp> list = this.components;
                        if (list != null) {
                            return !list.isEmpty();
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("components");
                        throw null;
                    }
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("actionText");
                throw null;
            }
        }

        /**
         * Stateless, so the shared INSTANCE is used by the outer serializer for both sides.
         */
        public static final class ToggleContentSerializer extends c23 {
            @NonNull
            public static final ToggleContentSerializer INSTANCE = new ToggleContentSerializer();

            public ToggleContentSerializer() {
            }

            @Override
            @NonNull
            public final b7j h() {
                return new ToggleContentBuilder();
            }

            @Override
            public final void g(@NonNull ump output, @NonNull Object obj) throws IOException {
                ToggleContent toggleWrapperContent = (ToggleContent) obj;
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(toggleWrapperContent, "toggleWrapperContent");
                // Writes the action text, then the component list; i() must read them back in this
                // same order.
                hhj.Z.c(output, toggleWrapperContent.actionText);
                jx4 componentsSerializer = new jx4(bsp.e);
                componentsSerializer.c(output, toggleWrapperContent.components);
            }

            @Override
            public final void i(@NonNull tmp input, @NonNull b7j builder, int version) throws IOException, ClassNotFoundException {
                ToggleContentBuilder toggleWrapperContentBuilder = (ToggleContentBuilder) builder;
                Intrinsics.checkNotNullParameter(input, "input");
                Intrinsics.checkNotNullParameter(toggleWrapperContentBuilder, "builder");
                // The action text is read first, matching the write order in g().
                Object actionText = input.B(hhj.Z);
                Intrinsics.checkNotNullExpressionValue(actionText, "input.readNotNullObject(OcfRichText.SERIALIZER)");
                toggleWrapperContentBuilder.actionText = (hhj) actionText;
                // A fresh list serializer is built around bsp.e for each read, the same way g()
                // builds it for writing.
                jx4 componentsSerializer = new jx4(bsp.e);
                Object components = componentsSerializer.a(input);
                dpi.r(components);
                Intrinsics.checkNotNullExpressionValue(components, "input.readNotNullObject(…  )\n                    )");
                toggleWrapperContentBuilder.components = (List) components;
            }
        }
    }

    /**
     * Extends the base bsp serializer: both directions call super first, so the base fields come
     * before the toggle fields in the stream.
     */
    public static final class ToggleSettingValueSerializer extends bsp.b {
        @Override
        @NonNull
        public final b7j h() {
            return new ToggleSettingValueBuilder();
        }

        @Override
        public final void k(@NonNull ump output, @NonNull bsp value) throws IOException {
            ToggleSettingValue settingsValue = (ToggleSettingValue) value;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(settingsValue, "settingsValue");
            super.k(output, settingsValue);
            ToggleContent.ToggleContentSerializer contentSerializer = ToggleContent.ToggleContentSerializer.INSTANCE;
            // Field order in the stream is off content, on content, title, style, then
            // initiallyOn, and j() reads in exactly this order; changing one side alone would
            // misalign every later field.
            contentSerializer.c(output, settingsValue.offContent);
            contentSerializer.c(output, settingsValue.onContent);
            hhj.Z.c(output, settingsValue.titleText);
            ToggleStyle.Companion.getClass();
            ToggleStyle.ADAPTER.c(output, settingsValue.style);
            output.t(settingsValue.initiallyOn);
        }

        @Override
        public final void j(@NonNull tmp input, @NonNull bsp.a builder, int version) throws IOException, ClassNotFoundException {
            ToggleSettingValueBuilder toggleBuilder = (ToggleSettingValueBuilder) builder;
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(toggleBuilder, "builder");
            super.j(input, toggleBuilder, version);
            ToggleContent.ToggleContentSerializer contentSerializer = ToggleContent.ToggleContentSerializer.INSTANCE;
            // The off side is read through input.B and the on side through the serializer's a()
            // plus dpi.r; both must yield a non-null ToggleContent.
            Object offContent = input.B(contentSerializer);
            Intrinsics.checkNotNullExpressionValue(offContent, "input.readNotNullObject(…rapperContent.Serializer)");
            toggleBuilder.offContent = (ToggleContent) offContent;
            Object onContent = contentSerializer.a(input);
            dpi.r(onContent);
            Intrinsics.checkNotNullExpressionValue(onContent, "input.readNotNullObject(…rapperContent.Serializer)");
            toggleBuilder.onContent = (ToggleContent) onContent;
            Object titleText = input.B(hhj.Z);
            Intrinsics.checkNotNullExpressionValue(titleText, "input.readNotNullObject(OcfRichText.SERIALIZER)");
            toggleBuilder.titleText = (hhj) titleText;
            // The style is read through the enum class with m0.l, not through ADAPTER as on the
            // write side.
            Object style = m0.l(ToggleStyle.class, input, "input.readNotNullObject(…rapperStyle::class.java))");
            toggleBuilder.style = (ToggleStyle) style;
            toggleBuilder.initiallyOn = input.u();
            // Only this path sets deserialized, and the builder's r() rejects any builder without
            // it.
            toggleBuilder.deserialized = true;
        }
    }

    /**
     * UNKNOWN is the lookup fallback, and the builder's r() refuses it, so only TOMBSTONE passes
     * validation.
     */
    public enum ToggleStyle {
        UNKNOWN,
        TOMBSTONE;

        @NonNull
        public static final ToggleStyleCompanion Companion = new ToggleStyleCompanion();

        @NonNull
        public static final o97 ADAPTER = new o97(ToggleStyle.class);

        ToggleStyle() {}

        public static final class ToggleStyleCompanion {
            public ToggleStyleCompanion() {
            }
        }
    }

    /**
     * Name lookups that match no key resolve to UNKNOWN, which is passed as the default.
     */
    public static final class ToggleStyleLookup extends hcr<ToggleStyle> {
        public ToggleStyleLookup() {
            super(ToggleStyle.UNKNOWN, createNameMap());
        }

        // Maps the lower-case name of each style to the style.
        private static Map<String, ToggleStyle> createNameMap() {
            ToggleStyle.Companion.getClass();
            ToggleStyle[] values;
            values = ToggleStyle.values();
            // The map capacity is whatever qyg.t gives for the number of values, raised to at
            // least 16.
            int t = qyg.t(values.length);
            if (t < 16) {
                t = 16;
            }
            Map<String, ToggleStyle> linkedHashMap = new LinkedHashMap<>(t);
            for (ToggleStyle style : values) {
                String name = style.name();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                // Locale.ENGLISH keeps lower-casing independent of the device locale, so the keys
                // are "unknown" and "tombstone" everywhere.
                String key = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).toLowerCase(locale)");
                linkedHashMap.put(key, style);
            }
            return linkedHashMap;
        }
    }

    /**
     * Collects the fields for ToggleSettingValue; p() builds the value, and its constructor throws
     * for any missing reference.
     */
    public static final class ToggleSettingValueBuilder extends bsp.a {
        public boolean deserialized;
        public ToggleStyle style;
        public ToggleContent onContent;
        public hhj titleText;
        public boolean initiallyOn;
        public ToggleContent offContent;

        @Override
        public final boolean r() {
            // Requires the base check and all four references first; otherwise the method falls
            // through to false.
            if (super.r() && this.style != null && this.titleText != null && this.onContent != null && offContent != null) {
                hhj title = this.titleText;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleText");
                    throw null;
                } else if (title.c_4.length() > 0) {
                    ToggleStyle currentStyle = this.style;
                    if (currentStyle != null) {
                        return currentStyle != ToggleStyle.UNKNOWN && this.deserialized;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("style");
                    throw null;
                }
            }
            return false;
        }

        @Override
        @NonNull
        public final Object p() {
            return new ToggleSettingValue(this);
        }
    }
}
