/*
 * Maps integer item types to ImageStyle values, each pairing a style id with an optional left or
 * right margin, and falls back to one default style for any type without an entry. The constructor
 * builds the default first and then the whole table once. getConfig is a lookup plus that
 * fallback, and no method here changes the table afterwards. getInstance obtains the provider from
 * ServiceLocator7 instead of building a new table.
 */
package unnamed;

import java.util.Map;

public class ItemConfigProvider {
	/**
	 * Shared style for types 0 and 1 and for every type missing from the table; getConfig returns
	 * this same instance for all of them.
	 */
	private final ImageStyle defaultConfig;
	private final Map<Integer, ImageStyle> configsByType;

	/**
	 * Obtains the provider from ServiceLocator7 rather than constructing a new table through the
	 * constructor.
	 */
	public static ItemConfigProvider getInstance() {
		return ServiceLocator7.getService().getItemConfigProvider();
	}

	public ItemConfigProvider() {
		// Must be assigned before buildConfigs runs, because buildConfigs stores
		// this.defaultConfig under keys 0 and 1 and would otherwise register null there.
		this.defaultConfig = new ImageStyle.ImageStyleBuilder()
				.setStyleId(ActionStringIds.defaultStyleId)
				.setLeftMargin(ColorIds2.defaultMargin)
				.build();
		this.configsByType = buildConfigs();
	}

	/**
	 * Builds one ImageStyle per style variant and registers each under its type key in
	 * ItemBinderMatchers, whose build() result is cast to the map type. Several keys share one
	 * instance: 0 and 1 take the default, and 67 through 71 take type2Style. Keys 11 and 16, and
	 * any key below 0 or above 74, are never registered, so getConfig answers them with the
	 * default.
	 */
	private Map<Integer,ImageStyle> buildConfigs() {
		// Uses the left margin type2Margin. This exact instance is reused for keys 2 and 67 to 71,
		// so a change here affects six types.
		ImageStyle type2Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type2StyleId
		).setLeftMargin(ColorIds2.type2Margin
		).build();
		// Like most entries below, pairs its own style id with the default left margin, so only
		// the style id sets it apart from the default style.
		ImageStyle type3Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type3StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// The only style that sets a right margin, taken from ColorRes rather than ColorIds2; it
		// leaves the left margin unset.
		ImageStyle type4Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type4StyleId
		).setRightMargin(ColorRes.type4Margin
		).build();
		ImageStyle type5Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type5StyleId
		).setLeftMargin(ColorIds2.type5Margin
		).build();
		ImageStyle type6Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type6StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type7Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type7StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type8Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type8StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type9Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type9StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 10 reuses type9StyleId with the same default margin, so it matches type 9 while
		// remaining a separate instance and map entry.
		ImageStyle type10Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type9StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type12Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type12StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// type14Margin is also used by type63Style, so keys 14 and 63 share a left margin.
		ImageStyle type14Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type14StyleId
		).setLeftMargin(ColorIds2.type14Margin
		).build();
		ImageStyle type15Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type15StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type17Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type17StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type18Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type18StyleId
		).setLeftMargin(ColorIds2.type18Margin
		).build();
		// type18Margin is shared by keys 18, 72 and 25, which differ only in style id.
		ImageStyle type72Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type72StyleId
		).setLeftMargin(ColorIds2.type18Margin
		).build();
		ImageStyle type25Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type25StyleId
		).setLeftMargin(ColorIds2.type18Margin
		).build();
		// Types 21, 19, 20, 22 and 23 take their style ids from ActionIntIds and set no margin at
		// all, unlike the entries that set the default margin.
		ImageStyle type21Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type21StyleId
		).build();
		ImageStyle type19Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type19StyleId
		).build();
		ImageStyle type20Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type20StyleId
		).build();
		ImageStyle type22Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type22StyleId
		).build();
		ImageStyle type23Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type23StyleId
		).build();
		ImageStyle type24Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type24StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type26Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type26StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type27Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type27StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type28Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type28StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type29Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type29StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type30Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type30StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type13Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type13StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type54Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type54StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type55Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type55StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type56Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type56StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 57 pairs the type2 margin with its own style id.
		ImageStyle type57Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type57StyleId
		).setLeftMargin(ColorIds2.type2Margin
		).build();
		ImageStyle type63Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type63StyleId
		).setLeftMargin(ColorIds2.type14Margin
		).build();
		ImageStyle type58Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type58StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 59 borrows type30StyleId, so keys 30 and 59 share both style id and margin.
		ImageStyle type59Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type30StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type60Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type60StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type61Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type61StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type62Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type62StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type64Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type64StyleId
		).setLeftMargin(ColorIds2.type64Margin
		).build();
		// type65Margin is also applied to type74Style below.
		ImageStyle type65Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type65StyleId
		).setLeftMargin(ColorIds2.type65Margin
		).build();
		ImageStyle type73Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type73StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type31Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type31StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 74 combines type31StyleId with type65Margin, so it shares its id with key 31 but
		// its margin with key 65.
		ImageStyle type74Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type31StyleId
		).setLeftMargin(ColorIds2.type65Margin
		).build();
		ImageStyle type32Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type32StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type33Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type33StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type34Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type34StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type35Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type35StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type36Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type36StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type37Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type37StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type38Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type38StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type39Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type39StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type40Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type40StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type41Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type41StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 42 is the only entry that takes its style id from ActionIntIds and also sets the
		// default left margin.
		ImageStyle type42Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionIntIds.type42StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type43Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type43StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type44Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type44StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type45Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type45StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type46Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type46StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type47Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type47StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type48Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type48StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type49Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type49StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type50Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type50StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type51Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type51StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type52Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type52StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		ImageStyle type53Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type53StyleId
		).setLeftMargin(ColorIds2.defaultMargin
		).build();
		// Type 66 sets only a style id, with no margin.
		ImageStyle type66Style = new ImageStyle.ImageStyleBuilder(
		).setStyleId(ActionStringIds.type66StyleId
		).build();
		// Registration order below is not numeric, and each key is put once.
		ItemBinderMatchers configs = ItemBinderMatchers.create();
		// Keys 0 and 1 point to the same default object that getConfig falls back to, so changing
		// it affects those types and every unregistered one.
		configs.put(0, this.defaultConfig);
		configs.put(1, this.defaultConfig);
		configs.put(2, type2Style);
		configs.put(3, type3Style);
		configs.put(4, type4Style);
		configs.put(5, type5Style);
		configs.put(6, type6Style);
		configs.put(7, type7Style);
		configs.put(8, type8Style);
		configs.put(9, type9Style);
		configs.put(13, type13Style);
		configs.put(18, type18Style);
		configs.put(25, type25Style);
		configs.put(10, type10Style);
		configs.put(12, type12Style);
		configs.put(14, type14Style);
		configs.put(15, type15Style);
		configs.put(17, type17Style);
		configs.put(20, type20Style);
		configs.put(19, type19Style);
		configs.put(21, type21Style);
		configs.put(22, type22Style);
		configs.put(23, type23Style);
		configs.put(24, type24Style);
		configs.put(26, type26Style);
		configs.put(27, type27Style);
		configs.put(28, type28Style);
		configs.put(29, type29Style);
		configs.put(30, type30Style);
		configs.put(54, type54Style);
		configs.put(55, type55Style);
		configs.put(56, type56Style);
		configs.put(57, type57Style);
		configs.put(63, type63Style);
		configs.put(58, type58Style);
		configs.put(59, type59Style);
		configs.put(60, type60Style);
		configs.put(61, type61Style);
		configs.put(62, type62Style);
		configs.put(64, type64Style);
		configs.put(65, type65Style);
		configs.put(73, type73Style);
		configs.put(31, type31Style);
		configs.put(74, type74Style);
		configs.put(32, type32Style);
		configs.put(33, type33Style);
		configs.put(34, type34Style);
		configs.put(35, type35Style);
		configs.put(36, type36Style);
		configs.put(37, type37Style);
		configs.put(38, type38Style);
		configs.put(39, type39Style);
		configs.put(40, type40Style);
		configs.put(41, type41Style);
		configs.put(42, type42Style);
		configs.put(43, type43Style);
		configs.put(44, type44Style);
		configs.put(45, type45Style);
		configs.put(46, type46Style);
		configs.put(47, type47Style);
		configs.put(48, type48Style);
		configs.put(49, type49Style);
		configs.put(50, type50Style);
		configs.put(51, type51Style);
		configs.put(52, type52Style);
		configs.put(53, type53Style);
		configs.put(66, type66Style);
		// Keys 67 through 71 all resolve to the type2Style instance.
		configs.put(67, type2Style);
		configs.put(68, type2Style);
		configs.put(69, type2Style);
		configs.put(70, type2Style);
		configs.put(71, type2Style);
		configs.put(72, type72Style);
		return (Map<Integer, ImageStyle>) configs.build();
	}

	public ImageStyle getDefaultConfig() {
		return this.defaultConfig;
	}

	/**
	 * Looks up the type and substitutes the default when the lookup yields null. An unregistered
	 * type such as 11 gets defaultConfig, while 72 gets type72Style. The default is passed to
	 * Preconditions2.defaultIfNull on every call, whether or not it is needed.
	 */
	public ImageStyle getConfig(final Integer type) {
		return Preconditions2.defaultIfNull(this.configsByType.get(type), getDefaultConfig());
	}
}
