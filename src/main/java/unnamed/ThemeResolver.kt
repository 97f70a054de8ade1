package unnamed

/**
 * The current theme's colours and text styles under the name that the communities and trusted
 * friends composables read them by: [AppTheme] itself.
 */
typealias ThemeResolver = AppTheme
