/*
 * Parses a whitespace-separated bullet style declaration into integer codes for shape, fill and
 * position. parse returns null for null or blank input; otherwise it normalizes the text and
 * splits it into a keyword set. parseSet then takes at most one keyword from each group and uses a
 * default where a group is missing. Words outside every group are ignored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Set;
import java.util.regex.Pattern;

final class BulletStyle {
    private static final ValueSet<String> AUTO_OR_NONE = ValueSet.of("auto", "none");
    private static final ValueSet<String> FILL_VALUES = ValueSet.of("filled", "open");
    private static final ValueSet<String> POSITION_VALUES = ValueSet.of("after", "before", "outside");
    private static final ValueSet<String> SHAPE_VALUES = ValueSet.of("dot", "sesame", "circle");
    public final int fillType;
    public final int positionType;
    public final int shapeType;
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");

    private BulletStyle(int shapeType2, int fillType2, int positionType2) {
        this.shapeType = shapeType2;
        this.fillType = fillType2;
        this.positionType = positionType2;
    }

    public static BulletStyle parse(String bulletStyleDeclaration) {
        if (bulletStyleDeclaration == null) {
            return null;
        }
        String normalized = TextNormalizer.normalize(bulletStyleDeclaration.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        return parseSet(ValueSet.copyOf(TextUtils.split(normalized, WHITESPACE_PATTERN)));
    }

    private static BulletStyle parseSet(ValueSet<String> values) {
        char c;
        int positionType2;
        int shapeType2;
        int fillType2;
        // Position is read first because every result needs it; with no position keyword it
        // defaults to "outside", code -2, while "before" gives 1 and "after" gives 2.
        switch (CollectionUtils.firstOrDefault(SetUtils.intersect(POSITION_VALUES, values), "outside")) {
            case "after":
                positionType2 = 2;
                break;
            case "before":
                positionType2 = 1;
                break;
            case "outside":
                positionType2 = -2;
                break;
            default:
                positionType2 = 1;
                break;
        }
        Set<String> autoNone = SetUtils.intersect(AUTO_OR_NONE, values);
        // "auto" or "none" overrides any fill or shape words: "none after" gives shape 0, fill 0,
        // position 2, and "auto dot" gives shape -1, fill 0, position -2.
        if (!autoNone.isEmpty()) {
            String str = (String) autoNone.iterator().next();
            switch (str.hashCode()) {
                case 3005871:
                    if (str.equals("auto")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 3387192:
                    if (str.equals("none")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    return new BulletStyle(0, 0, positionType2);
                case 1:
                    return new BulletStyle(-1, 0, positionType2);
                default:
                    return new BulletStyle(-1, 0, positionType2);
            }
        } else {
            Set<String> fillSet = SetUtils.intersect(FILL_VALUES, values);
            Set<String> shapeSet = SetUtils.intersect(SHAPE_VALUES, values);
            // With neither group present, as in "before" alone, the result equals the auto case:
            // shape -1, fill 0.
            if (fillSet.isEmpty() && shapeSet.isEmpty()) {
                return new BulletStyle(-1, 0, positionType2);
            }
            // Once either group is present the other takes its default: "sesame" alone gives fill
            // 1 (filled), shape 3, position -2, and "open" alone gives fill 2 with shape 1
            // (circle).
            switch (CollectionUtils.firstOrDefault(fillSet, "filled")) {
                case "filled":
                    fillType2 = 1;
                    break;
                case "open":
                    fillType2 = 2;
                    break;
                default:
                    fillType2 = 1;
                    break;
            }
            switch (CollectionUtils.firstOrDefault(shapeSet, "circle")) {
                case "circle":
                    shapeType2 = 1;
                    break;
                case "dot":
                    shapeType2 = 2;
                    break;
                case "sesame":
                    shapeType2 = 3;
                    break;
                default:
                    shapeType2 = 1;
                    break;
            }
            // Constructor order is shape, fill, position, so "open dot after" yields shape 2, fill
            // 2, position 2.
            return new BulletStyle(shapeType2, fillType2, positionType2);
        }
    }
}
