/*
 * Holds mutable rate-limit settings: per-period limits that all default to 0, a night-time window
 * that is off by default, and a check interval that defaults to 15.
 */
package unnamed;

public final class RateLimitConfig {
	public LimitsConfig limits = new LimitsConfig();
	public NightTimeConfig nightTime = new NightTimeConfig();
	public long checkInterval = 15L;

	public static class LimitsConfig {
		public long hourly = 0L;
		public long daily = 0L;
		public long weekly = 0L;
		public long monthly = 0L;
		public long yearly = 0L;
		public long triggerInterval = 0L;
	}

	public static class NightTimeConfig {
		public boolean enabled = false;
		/**
		 * Start and end are HH:mm strings, and the default window runs from 23:00 to 06:00, across
		 * midnight.
		 */
		public String start = "23:00";
		public String end = "06:00";
	}
}
