/*
 * Turns a feedback survey type and a numeric rating into display text. A survey type maps to one
 * of two survey keys, the key selects a rating scale, and the scale yields a label or null.
 * Callers replace a null with the plain number or a fallback prompt.
 */
package unnamed;

import android.content.res.Resources;

import java.text.NumberFormat;
import java.util.Map;

public class FeedbackPromptText {
    private static final String CSAT_KEY = "2586390716:feedback_csat";
    private static final Map<Integer, Integer> RATING_STRINGS = (Map) MapBuilder.withExpectedSize(5).put(1, ResourceIds38.feedback_rating_1)
            .put(2, ResourceIds38.feedback_rating_2).put(3, ResourceIds38.feedback_rating_3).put(4, ResourceIds38.feedback_rating_4)
            .put(5, ResourceIds38.feedback_rating_5).build();
    private static final String NPS_KEY = "2586390716:feedback_nps";

    /**
     * Any value other than nps, in any letter case and including null, selects the CSAT key.
     */
    private static String toSurveyKey(String str) {
        return "nps".equalsIgnoreCase(str) ? NPS_KEY : CSAT_KEY;
    }

    public static String getRatingLabel(Resources resources, int i, String str) {
        return Preconditions2.defaultIfNull(getScaleLabel(resources, i, str), String.valueOf(i));
    }

    /**
     * CSAT accepts 1 to 5 through the resource map, and NPS accepts 0 to 10 as a locale-formatted
     * number; for example, CSAT 7 or NPS 11 returns null.
     */
    private static String getScaleLabel(Resources resources, int i, String str) {
        if (CSAT_KEY.equals(str)) {
            Map<Integer, Integer> map = RATING_STRINGS;
            Integer num = map.get(i);
            if (num != null) {
                return resources.getString(num.intValue());
            }
        } else if (NPS_KEY.equals(str) && i >= 0 && i <= 10) {
            return NumberFormat.getInstance().format(i);
        }
        return null;
    }

    public static String getSurveyMessage(Resources resources, String str, int i, String str2) {
        // Both the name and the survey type must be non-empty; otherwise the fallback prompt is
        // used.
        if (StringUtilsKt.isNotEmpty(str) && StringUtilsKt.isNotEmpty(str2)) {
            String scaleLabel = getScaleLabel(resources, i, toSurveyKey(str2));
            if (scaleLabel != null) {
                return resources.getString(ResourceIds38.feedback_rating_prompt, str, scaleLabel);
            }
        }
        return resources.getString(ResourceIds38.feedback_prompt_fallback);
    }

    public static boolean isFeedbackSurvey(String str) {
        return NPS_KEY.equals(str) || CSAT_KEY.equals(str);
    }
}
