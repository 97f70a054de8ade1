package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

/**
 * Layout-direction and screen-size checks of a context, and the activity that a view is shown in.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Whether the app's locale is written right to left. */
    public static boolean isRtl() {
        return LocaleUtils.isRtl();
    }

    public static boolean isRtl(Context context) {
        return LayoutUtils.isRtl(context);
    }

    public static boolean isLayoutRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Direction icons (back arrows, chevrons) are mirrored in a right-to-left locale. */
    public static boolean shouldMirrorIcons() {
        return isRtl();
    }

    public static boolean shouldApply() {
        return shouldMirrorIcons();
    }

    /** Small icons on phones, medium ones from the tablet width (600dp) up. */
    public static boolean useSmallIcon(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /** A compact screen: narrower than 360dp. */
    public static boolean isCompact(Context context) {
        return context.getResources().getConfiguration().screenWidthDp < 360;
    }

    /** The activity whose window shows the view, or null. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
