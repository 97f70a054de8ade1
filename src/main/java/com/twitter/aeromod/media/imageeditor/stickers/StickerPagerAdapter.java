/*
 * Builds the ViewPager pages of the sticker picker; each page is a FrameLayout holding a
 * RecyclerView grid backed by its own StickerGridAdapter. The page order is an optional
 * "recently_used" category page, then the recent-stickers page when that list is non-empty, then
 * one page per remaining group. instantiateItem tags each page so getItemPosition can later map it
 * back to its index. The listener passed to setListener is handed to the grid adapter only when a
 * page is built, so setListener should be called before pages are instantiated.
 */
package com.twitter.aeromod.media.imageeditor.stickers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import unnamed.ActionList;
import unnamed.MapChecks;
import unnamed.Predicate2;
import unnamed.Preconditions2;
import unnamed.StickerCategory;
import unnamed.StickerDimens;
import unnamed.TrueCounter;
import unnamed.ViewUtils;

class StickerPagerAdapter extends PagerAdapter {

	/**
	 * Shared filters used to split groups into the "recently_used" category and all other
	 * categories.
	 */
	private static final Predicate2<StickerCategory> RECENTLY_USED_FILTER = RecentlyUsedPredicate.INSTANCE;
	private static final Predicate2<StickerCategory> NOT_RECENTLY_USED_FILTER = RECENTLY_USED_FILTER.negate();
	private StickerGridAdapter.StickerDrawListener listener;
	private final Context context;
	private final List<StickerCategory> groups;
	private final boolean showRecentSection;
	private final String sectionKey;
	private final StickerGridAdapter.VariantSelectListener stickerClickListener;
	private List<StickerCategory> recentStickers;

	StickerPagerAdapter(Context context, List<StickerCategory> allStickerGroups, List<StickerCategory> recentStickers,
						StickerGridAdapter.VariantSelectListener stickerClickListener,
						String sectionKey, boolean showRecentSection) {

		this.context = context;
		this.groups = allStickerGroups;
		this.recentStickers = recentStickers;
		this.stickerClickListener = stickerClickListener;
		this.sectionKey = sectionKey;
		// Computed once: the section is shown only if requested and the groups hold a
		// "recently_used" category.
		this.showRecentSection = showRecentSection && hasRecentlyUsed();
	}

	public static boolean matchesRecentlyUsed(StickerCategory category) {

		return isRecentlyUsed(category);
	}

	private static boolean isRecentlyUsed(StickerCategory group) {
		return "recently_used".equals(group.id);
	}


	private StickerGridAdapter createGridAdapter(List<StickerCategory> stickerSet) {
		StickerGridAdapter gridAdapter = new StickerGridAdapter(this.context, stickerSet, this.sectionKey);
		gridAdapter.setVariantListener(this.stickerClickListener);
		return gridAdapter;
	}

	/**
	 * Returns the first "recently_used" category in groups, or null if there is none.
	 */
	private StickerCategory findRecentlyUsed() {
		return MapChecks.firstOrNull(MapChecks.filterList(groups, RECENTLY_USED_FILTER));
	}

	@Override
	public int getItemPosition(Object object) {
		// The tag set by instantiateItem is a List for the recent-stickers page and a single
		// StickerCategory for every other page; an untagged view fails this check.
		Object tag = Preconditions2.checkNotNull(((View) object).getTag());
		if (tag instanceof List) {
			// The recent-stickers page sits after the "recently_used" page when that page is
			// shown.
			return this.showRecentSection ? 1 : 0;
		} else {
			StickerCategory group = (StickerCategory) tag;
			if (this.showRecentSection && "recently_used".equals(group.id)) {
				return 0;
			} else {
				int pos = this.groups.indexOf(group);
				if (pos != -1) {
					// For example, a group at index 2 with recent stickers present moves to page
					// 3.
					return pos + (hasRecentStickers() ? 1 : 0);
				} else {
					// PagerAdapter.POSITION_NONE: the pager drops this page and rebuilds it.
					return -2;
				}
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned by instantiateItem is the page view itself.
		return view.equals(object);
	}

	public List<StickerCategory> getNonRecentGroups() {
		return MapChecks.filterList(this.groups, NOT_RECENTLY_USED_FILTER);
	}

	public List<StickerCategory> getRecentStickers() {
		return recentStickers;
	}

	public boolean hasRecentStickers() {
		// Throws if recentStickers is null.
		return !this.recentStickers.isEmpty();
	}

	public boolean hasRecentlyUsed() {
		return findRecentlyUsed() != null;
	}

	@Override
	public ViewGroup instantiateItem(ViewGroup container, int position) {
		FrameLayout pageContainer = new FrameLayout(this.context);
		RecyclerView recyclerView = new RecyclerView(this.context);
		boolean isRecentPage = this.isRecentPage(position);
		final List<StickerCategory> itemsCurrent = this.getPageItems(position, isRecentPage);
		pageContainer.setTag(isRecentPage ? itemsCurrent : MapChecks.firstOrNull(itemsCurrent));
		final StickerGridAdapter gridAdapter = this.createGridAdapter(itemsCurrent);
		recyclerView.setAdapter(gridAdapter);
		Resources res = recyclerView.getResources();
		int imageSize = res.getDimensionPixelSize(StickerDimens.imageSize);
		int spacing = res.getDimensionPixelSize(StickerDimens.spacing);
		// Column count example: width 1000 px with a 100 px image and 10 px spacing gives 120 px
		// cells and round(8.33) = 8 columns, leaving a margin of (1000 - 960) / 2 = 20 px.
		Point displaySize = ViewUtils.getDisplaySize((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE));
		int cellSize = imageSize + spacing * 2;
		final int spanCount = Math.max(4, Math.round((float) displaySize.x / (float) cellSize));
		int margin = (displaySize.x - spanCount * cellSize) / 2;
		GridLayoutManager layoutManager = new GridLayoutManager(this.context, spanCount, 1, false);
		// Items of view type 1 take a whole row of the grid.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return gridAdapter.getItemViewType(position) == 1 ? spanCount : 1;
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		// A narrow screen forced up to 4 columns can give a margin of zero or less, and then no
		// padding is applied.
		if (margin > 0) {
			recyclerView.setPadding(spacing, spacing, spacing, spacing);
			recyclerView.setClipToPadding(false);
			gridAdapter.setGridMargin(margin);
		}
		recyclerView.addItemDecoration(com.twitter.aeromod.media.imageeditor.stickers.StickerViewUtils.createSpacingDecoration(spacing));
		pageContainer.addView(recyclerView);
		// Pages built before setListener keep the listener they were created with.
		gridAdapter.setDrawListener(this.listener);
		container.addView(pageContainer);
		return pageContainer;
	}

	public boolean isRecentPage(int position) {
		if (!this.hasRecentStickers()) {
			return false;
		} else {
			// The recent-stickers page is page 1 when the "recently_used" page takes page 0, and
			// page 0 otherwise.
			return this.showRecentSection && this.hasRecentlyUsed() ? position == 1 : position == 0;
		}
	}

	private List<StickerCategory> getPageItems(int position, boolean isRecentPage) {
		if (position == 0 && this.showRecentSection) {
			StickerCategory recent = this.findRecentlyUsed();
			return ActionList.singletonList(recent);
		} else if (isRecentPage) {
			return this.recentStickers;
		} else {
			// Subtracts the leading special pages from the position so that itemPos indexes the
			// group list.
			int itemPos = position - TrueCounter.countTrue(this.hasRecentStickers(), this.showRecentSection);
			// With the "recently_used" category on its own page, that category is left out so it
			// is not shown twice.
			StickerCategory group = this.showRecentSection ? (StickerCategory) this.getNonRecentGroups().get(itemPos) : this.groups.get(itemPos);
			return ActionList.singletonList(group);
		}
	}

	public StickerCategory getGroup(int position) {
		return this.groups.get(position);
	}

	public void setRecentStickers(List<StickerCategory> recentStickers) {
		this.recentStickers = recentStickers;
	}

	@Override
	public int getCount() {
		// The "recently_used" category is already counted in groups, so only the recent-stickers
		// page adds one. After setRecentStickers changes whether that list is empty, the pager
		// needs notifyDataSetChanged to see the new count.
		return !this.hasRecentStickers() ? this.groups.size() : this.groups.size() + 1;
	}

	public void setListener(StickerGridAdapter.StickerDrawListener listener) {
		this.listener = listener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the FrameLayout that instantiateItem added to the container.
		container.removeView((View) object);
	}
}
