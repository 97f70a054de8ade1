package unnamed;

import java.util.Set;

public class LiveUrlRegistry {
    /**
     * Live URLs match only on these two hosts.
     */
    private static final Set<String> ALLOWED_HOSTS = SetUtils.of("twitter.com", new String[]{"www.twitter.com"});
    private static final AnalyticsLogger timelineRules = new AnalyticsLogger();
    private static final HostUrlRules liveRules = new HostUrlRules();

    static {
        // Runs once at class load and registers both rules with 0 as the final argument.
        addTimelineRule(timelineRules, 0);
        addLiveRule(liveRules, ALLOWED_HOSTS, 0);
    }

    public static void addTimelineRule(AnalyticsLogger timelineNavigationRules, int i) {
        timelineNavigationRules.addRule("live", "timeline/*", i);
    }

    public static void addLiveRule(HostUrlRules urlRegistryBuilder, Iterable<String> hosts, int i) {
        urlRegistryBuilder.addRule(hosts, "i/live/*", i);
    }
}
