package unnamed

import javax.inject.Provider

public open class DataProvider : Provider<Analytics> {
    public override fun get(): Analytics {
        // The app's event reporter, which logs the clicks that the link navigator hands it.
        return Analytics.get()
    }
}
