/*
 * Returns a set holding the single logger from androidLoggerProvider when appConfig.r() is true,
 * and an empty set otherwise.
 */
package unnamed

interface LoggerSetProvider {

    fun provideLoggers(
            appConfig: AppConfig2,
            androidLoggerProvider: Provider4<AndroidLogger2>
    ): Set<Logger8> {
        if (appConfig.r()) {
            return setOf(androidLoggerProvider.get())
        }
        return emptySet()
    }
}
