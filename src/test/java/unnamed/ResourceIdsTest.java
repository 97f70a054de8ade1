package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The numbers that the code holds as resource ids resolve in the resource package: each pinned id of
 * public.xml names its own entry and holds a value, and every id-like number of the id holder classes
 * that are in the build resolves.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static final Pattern PUBLIC =
            Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]{8})\"/>");

    @Test
    public void everyPinnedIdNamesItsEntryAndHoldsAValue() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Matcher m = PUBLIC.matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8"));
        int count = 0;
        TypedValue value = new TypedValue();
        while (m.find()) {
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(3), "com.twitter.aeromod:" + m.group(1) + "/" + m.group(2), res.getResourceName(id));
            if (res.getResourceTypeName(id).matches("string|color|dimen|drawable|layout|menu|animator|id|bool|fraction|integer|mipmap")) {
                res.getValue(id, value, true);
            }
            count++;
        }
        assertTrue(count > 3000);
        // A string whose number carries the type byte that styles have here (StringIds.primaryLabel).
        assertEquals("Primary", res.getString(0x7f1401fd));
    }

    @Test
    public void idHoldersInTheBuildResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String holder : new String[] {"StringIds", "ResourceIds38", "ResourceIds73", "ResourceIds31", "ResourceIds32",
                "ViewIds3", "DrawableIcons", "LayoutIds5", "ColorIds", "Dimens", "ResourceIds58", "ThemeIds", "ResourceIds23"}) {
            Class<?> c;
            try {
                c = Class.forName("unnamed." + holder);
            } catch (ClassNotFoundException notInBuild) {
                continue;
            }
            for (int id : ids(c)) {
                assertTrue(holder + " " + Integer.toHexString(id), res.getResourceName(id) != null);
            }
        }
    }

    /** The int and int[] static values of a holder that lie in the app's id range above type 0x01. */
    private static List<Integer> ids(Class<?> c) {
        List<Integer> out = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            try {
                if (f.getType() == int.class) {
                    out.add(f.getInt(null));
                } else if (f.getType() == int[].class) {
                    for (int v : (int[]) f.get(null)) out.add(v);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        out.removeIf(v -> (v >>> 16) < 0x7f02 || (v >>> 16) > 0x7f7f);
        return out;
    }
}
