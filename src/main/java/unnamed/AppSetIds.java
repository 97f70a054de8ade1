/*
 * Defines one ApiFeature named app_set_id and a KEYS array holding only that feature.
 */
package unnamed;

public final class AppSetIds {

    public static final ApiFeature APP_SET_ID_KEY;

    public static final ApiFeature[] KEYS;

    static {
        APP_SET_ID_KEY = new ApiFeature("app_set_id", 1L);
        KEYS = new ApiFeature[]{APP_SET_ID_KEY};
    }
}
