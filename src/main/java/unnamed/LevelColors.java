/*
 * Maps levels 1 to 7 to display colors: 1 is gray, 2 red, 3 and 4 yellow, 5 to 7 green. Any other
 * level, such as 0 or 8, falls back to white.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;

public class LevelColors {
    private static final SparseIntArray colorByLevel = new SparseIntArray(7);

    static {
        // Keys go in ascending order, which suits SparseIntArray.append.
        colorByLevel.append(1, Color.GRAY);
        colorByLevel.append(2, Color.RED);

        colorByLevel.append(3, Color.YELLOW);
        colorByLevel.append(4, Color.YELLOW);

        colorByLevel.append(5, Color.GREEN);
        colorByLevel.append(6, Color.GREEN);
        colorByLevel.append(7, Color.GREEN);
    }

    public static int getColor(int level) {
        return colorByLevel.get(level, Color.WHITE);
    }

}
