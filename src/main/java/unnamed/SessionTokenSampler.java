/*
 * Reports metrics. A sampled share of them is sent as client event logs tagged with a random
 * 64-character session token, and every metric goes to the app context's metric reporter. The
 * token is made at construction and replaced on each application lifecycle event, so logs between
 * two events share one token.
 */
package unnamed;

import javax.inject.Provider;

public class SessionTokenSampler implements MetricReporter {
    private final Provider<AnalyticsRecorder> loggerProvider;
    private String sessionToken;

    public SessionTokenSampler(ApplicationManager applicationManager, Provider<AnalyticsRecorder> loggerProvider) {
        this.loggerProvider = loggerProvider;
        this.sessionToken = generateSessionToken();
        // Any lifecycle event, whatever its kind, replaces the token.
        applicationManager.getLifecycle().observeEvents().subscribe(event -> refreshSessionToken(event));
    }

    private static String generateSessionToken() {
        return StringUtilsKt.randomAlphanumeric(64);
    }

    private void refreshSessionToken(ConstantFunction event) throws Exception {
        this.sessionToken = generateSessionToken();
    }

    @Override
    public void report(MetricType metricType) {
        MetricType.Sampling sampling = metricType.getSampling();
        // The sampling rate is expressed per 10000 events.
        if (sampling != MetricType.NO_SAMPLING && RandomUtils.random.nextInt(10000) < sampling.getRate()) {
            // Reached only for draws 0 to rate-1; for example, a rate of 25 logs about 25 of every
            // 10000 reports.
            ClientEventLogBuilder logBuilder = ClientEventLogFactory.create(metricType, ConfigProvider7.get());
            logBuilder.setSessionId(this.sessionToken);
            this.loggerProvider.get().record(logBuilder.getOwner(), logBuilder.toString());
        }
        // Runs for every metric, sampled or not. The anonymous value takes its name and value from
        // the metric and leaves the other properties to EventStateHelper.
        AppContext2.get().reportMetric(metricType.getCategory(), new NamedValue3() {
            @Override
            public String getLabel() {
                return EventStateHelper.getLabel(this);
            }

            @Override
            public boolean isPinned() {
                return EventStateHelper.isPinned(this);
            }

            @Override
            public boolean isHidden() {
                return EventStateHelper.isHidden(this);
            }

            @Override
            public SamplingRate getDefaultState() {
                return EventStateHelper.getDefaultState(this);
            }

            @Override
            public String getName() {
                return metricType.getName();
            }

            @Override
            public double getValue() {
                return metricType.getValue();
            }
        });
    }

    /**
     * All instances are equal and share one hash, so a hash-based set holds at most one sampler
     * whatever its token.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SessionTokenSampler;
    }

    @Override
    public int hashCode() {
        return SessionTokenSampler.class.getName().hashCode();
    }
}
