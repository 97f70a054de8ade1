/*
 * Singleton whose isSupported maps the activity type and asks Eligibility whether it is allowed
 * for UserFeatures' resolved features under the default ActivityRules.
 */
package unnamed;

public final class ActivityTypeFilter {

    public static final ActivityTypeFilter INSTANCE = new ActivityTypeFilter();

    private ActivityTypeFilter() {
    }

    public final boolean isSupported(ActivityType type) {
        return Eligibility.INSTANCE.check(UserFeatures.INSTANCE.resolve(false, true), ActivityTypeMapper.map(type),
                ActivityRules.Defaults.INSTANCE.value);
    }
}
