package unnamed

/**
 * What supplies the pages of a tab strip (`TabController.setAdapter`, `EmptyPagerAdapterProvider`);
 * declares no members, as no caller reads one.
 */
interface PagerSource
