/*
 * Adapts BadgeFilters.matches to the Predicate2 interface: the constructor captures four values
 * once, apply tests each BadgeCandidate against them, and negate delegates to PredicateHelper.
 */
package com.twitter.aeromod.media.imageeditor;

import unnamed.BadgeCandidate;
import unnamed.PredicateHelper;
import unnamed.Predicate2;
import unnamed.CropRect;

public final class BadgeFilterPredicate implements Predicate2 {
	public final float scaleFactor;
	public final CropRect badge;
	public final int index;
	public final float padding;

	public BadgeFilterPredicate(float scaleFactor, CropRect badge, int index, float padding) {
		this.scaleFactor = scaleFactor;
		this.badge = badge;
		this.index = index;
		this.padding = padding;
	}

	@Override
	public final boolean apply(Object obj) {
		// The cast throws ClassCastException for any argument that is not a BadgeCandidate.
		return BadgeFilters.matches(scaleFactor, badge, index, padding, (BadgeCandidate)obj);
	}

	@Override
	public Predicate2 negate() {
		return PredicateHelper.negate(this);
	}
}
