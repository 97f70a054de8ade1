/*
 * Singleton predicate that casts its input to StickerCategory and passes it to
 * StickerPagerAdapter.matchesRecentlyUsed, so it is true only for a category whose id is
 * "recently_used".
 */
package com.twitter.aeromod.media.imageeditor.stickers;

import unnamed.ViewHelper;
import unnamed.Predicate2;
import unnamed.StickerCategory;

public final class RecentlyUsedPredicate implements Predicate2 {
	public static final RecentlyUsedPredicate INSTANCE;

	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private RecentlyUsedPredicate(){}

	@Override
	public Predicate2 negate() {
		return ViewHelper.negate(this);
	}

	@Override
	public final boolean apply(Object object) {
		return StickerPagerAdapter.matchesRecentlyUsed((StickerCategory)object);
	}

	static {
		INSTANCE = new RecentlyUsedPredicate();
	}
}
