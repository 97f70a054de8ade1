package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Provides the dependencies of the about screen. */
interface AboutScreenModule {

    /** The about screen is always hosted in an [AppCompatActivity]. */
    fun toAppCompatActivity(activity: Activity): AppCompatActivity =
        activity as AppCompatActivity

    /** Creates the binding that builds the about screen's view delegate. */
    fun createViewHolderFactory(
        aboutModuleEffectHandler: AboutModuleEffectHandler,
        contactOptionClick: io.reactivex.Observable<ShareChannel>
    ): ComponentBinding<*, *> =
        createViewDelegateBinder { contentView: View ->
            AboutLegalScreenContentViewHolderDelegate(
                contentView,
                aboutModuleEffectHandler,
                contactOptionClick
            )
        }
}
