/*
 * Holds one integer constant, themeId, and nothing else.
 */
package unnamed;

public final class ThemeResources {

    public static final int themeId = 2131100120;

}
