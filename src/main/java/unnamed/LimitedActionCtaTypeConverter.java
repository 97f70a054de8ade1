package unnamed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import kotlin.jvm.internal.Intrinsics;

public final class LimitedActionCtaTypeConverter extends StringBasedTypeConverter<LimitedActionCtaType> {
    @Override
    public final String convertToString(LimitedActionCtaType limitedActionCtaType) {
        Intrinsics.checkNotNullParameter(limitedActionCtaType, "limitedActionCtaType");
        return limitedActionCtaType.value;
    }

    @Override
    public final LimitedActionCtaType getFromString(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        LimitedActionCtaType.Companion.getClass();
        // Constants are scanned in declaration order, so if two share a value, the earlier one
        // wins.
        for (LimitedActionCtaType enumValue : LimitedActionCtaType.values()) {
            if (!Intrinsics.areEqual(string, enumValue.value)) {
                continue;
            }
            LimitedActionCtaType limitedActionCtaType = enumValue;
            LimitedActionCtaType ctaType = limitedActionCtaType;
            if (ctaType == null) {
                ctaType = LimitedActionCtaType.Unknown;
            }
            return ctaType;
        }
        // A string that matches no constant yields Unknown instead of throwing.
        return LimitedActionCtaType.Unknown;
    }
}
