/*
 * Builds tip settings whose low-broadcast-count flag is settled on first sight. A value already in
 * shared preferences wins; otherwise the account response's value is stored and used; otherwise
 * the flag stays unknown. Tips and hints are always on, and both low-count checks read the same
 * flag.
 */
package unnamed;

import android.content.SharedPreferences;

class BroadcastTipsState implements BroadcastTipsConfig {

	private static final String HAS_LOW_BROADCAST_TIPS_STATE_KEY = "broadcast_tips.initial_has_low_broadcast_count";

	private final Boolean hasLowBroadcastCount;

	private BroadcastTipsState(Boolean hasLowBroadcastCount) {
		this.hasLowBroadcastCount = hasLowBroadcastCount;
	}

	public static BroadcastTipsConfig create(SharedPreferences sp, BroadcastCountInfo accountResponse) {
		// Once a value is stored, it overrides any later account response.
		if (sp.contains(HAS_LOW_BROADCAST_TIPS_STATE_KEY)) {
			return new BroadcastTipsState(sp.getBoolean(HAS_LOW_BROADCAST_TIPS_STATE_KEY, false));
		}
		if (accountResponse != null && accountResponse.hasLowBroadcastCount() != null) {
			Boolean hasBroadcastTips = accountResponse.hasLowBroadcastCount();
			SharedPreferences.Editor spe = sp.edit();
			spe.putBoolean(HAS_LOW_BROADCAST_TIPS_STATE_KEY, hasBroadcastTips);
			spe.apply();
			return new BroadcastTipsState(hasBroadcastTips);
		}
		// Nothing is written on this path, so a later call can still store a value.
		return new BroadcastTipsState(null);
	}

	@Override
	public boolean isLowBroadcastCountTipEnabled() {
		return hasLowBroadcastCount != null && hasLowBroadcastCount;
	}

	@Override
	public boolean isTipsEnabled() {
		return true;
	}

	@Override
	public boolean isHintsEnabled() {
		return true;
	}

	@Override
	public boolean isLowBroadcastCountHintEnabled() {
		return hasLowBroadcastCount != null && hasLowBroadcastCount;
	}
}
