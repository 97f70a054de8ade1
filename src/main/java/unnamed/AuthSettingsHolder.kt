package unnamed

/**
 * A screen part's view model binding: the key of its view model, the spec of the view binder that
 * shows it, and the scope (or strategy) under which the view model is kept. The DI graphs hand
 * these out and collect them by key.
 */
data class AuthSettingsHolder(
    val viewModelKey: ViewModelKey,
    val viewBinderSpec: Any,
    val scope: Any,
)
