package unnamed

/**
 * Whether android.os.Build can be loaded, i.e. the code runs on Android
 */
val isAndroid: Boolean = runCatching { Class.forName("android.os.Build") }
    .isSuccess
