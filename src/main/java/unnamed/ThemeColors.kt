/*
 * Holds a full set of theme colors, each a Long wrapped in Color2 inside its own mutable state
 * holder, plus the theme variant. create builds one of three fixed sets, one per variant. copyFrom
 * overwrites every field of an existing instance, so holders of that instance see new colors
 * without receiving a new object. copy instead builds a new instance that keeps the current
 * variant. Getters unwrap state.value.value back to the raw Long. toPalette maps these onto a
 * ColorPalette and passes "variant is STANDARD" as its boolean.
 */
package unnamed

/**
 * Theme colors held in mutable states so that they can be changed in place.
 */
class ThemeColors private constructor(
	primary: Long,
	primaryText: Long,
	secondaryText: Long,
	tertiary: Long,
	onPrimary: Long,
	link: Long,
	divider: Long,
	cellBackground: Long,
	cellBackgroundTranslucent: Long,
	highlightBackground: Long,
	unread: Long,
	appBackground: Long = cellBackground,
	border: Long = divider,
	themeVariant: ThemeVariant,
) : ThemeColorsSource {

	/**
	 * The primary color.
	 */
	private val primary = mutableStateOf(
		Color2(value = primary),
	)

	/**
	 * The color used for primary text.
	 */
	private val primaryText = mutableStateOf(
		Color2(value =primaryText),
	)

	/**
	 * The color used for secondary text.
	 */
	private val secondaryText = mutableStateOf(
		Color2(value = secondaryText),
	)

	/**
	 * App's tertiary color.
	 */
	private val tertiary = mutableStateOf(
		Color2(value = tertiary),
	)

	/**
	 * An on-primary color.
	 */
	private val onPrimary = mutableStateOf(
		Color2(value = onPrimary),
	)

	/**
	 * Color used for links.
	 */
	private val link = mutableStateOf(
		Color2(value = link),
	)

	/**
	 * Color used for dividers.
	 */
	private val divider = mutableStateOf(
		Color2(value = divider),
	)

	/**
	 * Cells' background color.
	 */
	private val cellBackground = mutableStateOf(
		Color2(value = cellBackground),
	)

	/**
	 * Cells' translucent background color.
	 */
	private val cellBackgroundTranslucent = mutableStateOf(
		Color2(value = cellBackgroundTranslucent),
	)

	/**
	 * Color used for highlighted backgrounds.
	 */
	private val highlightBackground = mutableStateOf(
		Color2(value = highlightBackground),
	)

	/**
	 * Color used to mark unread content.
	 */
	private val unread = mutableStateOf(
		Color2(value = unread),
	)

	/**
	 * App background color.
	 */
	private val appBackground = mutableStateOf(
		Color2(value = appBackground),
	)

	/**
	 * General border color.
	 */
	private val border = mutableStateOf(
		Color2(value = border),
	)

	/**
	 * App theme variant.
	 */
	private val themeVariant = mutableStateOf(themeVariant)

	/**
	 * Each color setter wraps the raw Long in a new Color2 and replaces the state's value. The
	 * setters are private, and within this class copyFrom is their only caller.
	 */
	private fun setTertiary(value: Long) {
		tertiary.value = Color2(value)
	}

	/**
	 * The variant is stored as is, with no Color2 wrapping.
	 */
	private fun setThemeVariant(value: ThemeVariant) {
		themeVariant.value = value
	}

	private fun setUnread(value: Long) {
		unread.value = Color2(value)
	}

	private fun setAppBackground(value: Long) {
		appBackground.value = Color2(value)
	}

	private fun setBorder(value: Long) {
		border.value = Color2(value)
	}

	private fun setCellBackground(value: Long) {
		cellBackground.value = Color2(value)
	}

	private fun setCellBackgroundTranslucent(value: Long) {
		cellBackgroundTranslucent.value = Color2(value)
	}

	private fun setDivider(value: Long) {
		divider.value = Color2(value)
	}

	private fun setHighlightBackground(value: Long) {
		highlightBackground.value = Color2(value)
	}

	private fun setLink(value: Long) {
		link.value = Color2(value)
	}

	private fun setOnPrimary(value: Long) {
		onPrimary.value = Color2(value)
	}

	private fun setPrimary(value: Long) {
		primary.value = Color2(value)
	}

	private fun setPrimaryText(value: Long) {
		primaryText.value = Color2(value)
	}

	private fun setSecondaryText(value: Long) {
		secondaryText.value = Color2(value)
	}

	/**
	 * Converts [this] to a palette.
	 * @return a palette with this theme's colors.
	 */
	fun toPalette(): ColorPalette = ColorPalette(
		getPrimary(),
		getPrimary(),
		getPrimary(),
		getPrimary(),
		getAppBackground(),
		getCellBackground(),
		BaseColors.error(),
		getOnPrimary(),
		getOnPrimary(),
		getPrimaryText(),
		getPrimaryText(),
		BaseColors.onPrimary(),
		getThemeVariant() == ThemeVariant.STANDARD,
	)

	/**
	 * Passes this same instance to ResultCallback2 rather than building a new one.
	 */
	fun toEditor(): ResultCallback2 =
		ResultCallback2(this)

	/**
	 * Sets the colors of [this] to the ones on [other]
	 * @param other the colors to be copied
	 */
	fun copyFrom(other: ThemeColors) {
		// All thirteen colors and the variant are overwritten, so after this call every getter on
		// this instance returns the same value as on other.
		setPrimary(other.getPrimary())
		setPrimaryText(other.getPrimaryText())
		setSecondaryText(other.getSecondaryText())
		setTertiary(other.getTertiary())
		setOnPrimary(other.getOnPrimary())
		setLink(other.getLink())
		setDivider(other.getDivider())
		setCellBackground(other.getCellBackground())
		setCellBackgroundTranslucent(other.getCellBackgroundTranslucent())
		setHighlightBackground(other.getHighlightBackground())
		setUnread(other.getUnread())
		setAppBackground(other.getAppBackground())
		setBorder(other.getBorder())
		// The variant is copied last, after all the colors.
		setThemeVariant(other.getThemeVariant())
	}

	/**
	 * See [secondaryText]
	 */
	override fun getSecondaryText(): Long = secondaryText.value.value

	/**
	 * See [link]
	 */
	override fun getLink(): Long = link.value.value

	/**
	 * See [primary]
	 */
	override fun getPrimary(): Long = primary.value.value

	/**
	 * See [tertiary]
	 */
	override fun getTertiary(): Long = tertiary.value.value

	/**
	 * See [cellBackground]
	 */
	override fun getCellBackground(): Long = cellBackground.value.value

	/**
	 * See [onPrimary]
	 */
	override fun getOnPrimary(): Long = onPrimary.value.value

	/**
	 * See [appBackground]
	 */
	override fun getAppBackground(): Long = appBackground.value.value

	/**
	 * See [primaryText]
	 */
	override fun getPrimaryText(): Long = primaryText.value.value

	/**
	 * See [border]
	 */
	override fun getBorder(): Long = border.value.value

	/**
	 * See [cellBackgroundTranslucent]
	 */
	override fun getCellBackgroundTranslucent(): Long = cellBackgroundTranslucent.value.value

	/**
	 * See [divider]
	 */
	override fun getDivider(): Long = divider.value.value

	/**
	 * See [highlightBackground]
	 */
	override fun getHighlightBackground(): Long = highlightBackground.value.value

	/**
	 * Unlike copyFrom, this returns a new instance and leaves this one unchanged. Every color must
	 * be passed explicitly, and the variant is taken from this instance. Because appBackground and
	 * border are passed here, the constructor's defaults (cellBackground and divider) do not
	 * apply.
	 */
	fun copy(
		primary: Long,
		primaryText: Long,
		secondaryText: Long,
		tertiary: Long,
		onPrimary: Long,
		link: Long,
		divider: Long,
		cellBackground: Long,
		cellBackgroundTranslucent: Long,
		highlightBackground: Long,
		unread: Long,
		appBackground: Long,
		border: Long,
	) = ThemeColors(
		primary = primary,
		primaryText = primaryText,
		secondaryText = secondaryText,
		tertiary = tertiary,
		onPrimary = onPrimary,
		link = link,
		divider = divider,
		cellBackground = cellBackground,
		cellBackgroundTranslucent = cellBackgroundTranslucent,
		highlightBackground = highlightBackground,
		unread = unread,
		appBackground = appBackground,
		border = border,
		themeVariant = getThemeVariant(),
	)

	/**
	 * See [themeVariant]
	 */
	fun getThemeVariant(): ThemeVariant = themeVariant.value

	/**
	 * See [unread]
	 */
	fun getUnread(): Long = unread.value.value

	companion object {
		/**
		 * Creates a set of colors based on [themeVariant].
		 * @param themeVariant the desired theme variant.
		 * @return a set of theme colors.
		 */
		fun create(themeVariant: ThemeVariant): ThemeColors =
			when (themeVariant) {
				// STANDARD leaves appBackground and border to their defaults, so appBackground
				// equals BaseColors.onPrimary() (the cellBackground) and border equals
				// BaseColors.tertiary() (the divider). The translucent cell background is
				// onPrimary with alpha set to 0.75.
				ThemeVariant.STANDARD -> ThemeColors(
					primary = BaseColors.primary(),
					primaryText = BaseColors.primaryText(),
					secondaryText = BaseColors.secondaryText(),
					tertiary = BaseColors.tertiary(),
					onPrimary = BaseColors.onPrimary(),
					link = 0xff1b95e0.colorOf(),
					divider = BaseColors.tertiary(),
					cellBackground = BaseColors.onPrimary(),
					cellBackgroundTranslucent = Color2(BaseColors.onPrimary()).copy(alpha = 0.75f).value,
					highlightBackground = 0xffeceef0.colorOf(),
					unread = BaseColors.unread(),
					themeVariant = ThemeVariant.STANDARD,
				)

				// DIM reuses onPrimary as primaryText and primary as link. The translucent cell
				// background is a fixed literal rather than derived from cellBackground.
				// appBackground and border again fall back to cellBackground and divider.
				ThemeVariant.DIM -> ThemeColors(
					primary = BaseColors.primary(),
					primaryText = BaseColors.onPrimary(),
					secondaryText = 0xff8899a6.colorOf(),
					tertiary = 0xff3d5466.colorOf(),
					onPrimary = BaseColors.onPrimary(),
					link = BaseColors.primary(),
					divider = 0xff38444d.colorOf(),
					cellBackground = 0xff15202b.colorOf(),
					cellBackgroundTranslucent = 0xbf15202b.colorOf(),
					highlightBackground = 0xff101922.colorOf(),
					unread = 0xff163043.colorOf(),
					themeVariant = ThemeVariant.DIM,
				)

				// LIGHTS_OUT passes the same literal for tertiary and divider. It derives the
				// translucent cell background from BaseColors.darkBackground() with alpha 0.5.
				// appBackground and border fall back to cellBackground and divider.
				ThemeVariant.LIGHTS_OUT -> ThemeColors(
					primary = BaseColors.primary(),
					primaryText = 0xffd9d9d9.colorOf(),
					secondaryText = 0xff7c838a.colorOf(),
					tertiary = 0xff2f3336.colorOf(),
					onPrimary = BaseColors.onPrimary(),
					link = BaseColors.primary(),
					divider = 0xff2f3336.colorOf(),
					cellBackground = BaseColors.darkBackground(),
					cellBackgroundTranslucent = Color2(BaseColors.darkBackground()).copy(alpha = 0.5f).value,
					highlightBackground = 0xff121314.colorOf(),
					unread = 0xff051d2b.colorOf(),
					themeVariant = ThemeVariant.LIGHTS_OUT,
				)
			}
	}
}
