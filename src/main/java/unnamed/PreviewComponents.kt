/*
 * Supplies default binder and spec pairs for the branded like preview screen, each spec tying
 * BrandedLikePreviewViewModel to one named view. Every binder getter passes
 * createViewDelegateBinder a lambda that casts the view it gets to the widget type its delegate
 * needs and wraps it. The getters build new objects on each access and cache nothing. The toolbar
 * and file selector binders need a Navigator or a handler from the caller, so they are functions
 * rather than properties.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.slider.Slider
import com.twitter.brandedlikepreview.BrandedLikePreviewViewModel
import com.twitter.ui.components.button.compose.HorizonComposeButton
import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 * Components that the branded like preview feature uses.
 */
interface PreviewComponents {
    /**
     * The lambda's view must be a TypefacesTextView, or the cast throws ClassCastException when
     * the lambda runs.
     */
    val frameCounterBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { FrameCounterBinder(it as TypefacesTextView) }

    /**
     * Every spec here shares the same view model key and default option, so only the view name,
     * here PreviewCounter, tells them apart.
     */
    val frameCounterViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("PreviewCounter"),
            ViewSpecOption.Default
        )

    /**
     * Expects an ImageView for the PlayPause name.
     */
    val photoPreviewPlayPauseBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { BrandedLikePreviewViewDelegate(it as ImageView) }

    val photoPreviewPlayPauseViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("PlayPause"),
            ViewSpecOption.Default
        )

    val photoPreviewSliderBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { SliderFrameController(it as Slider) }

    val photoPreviewSliderViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("PreviewSlider"),
            ViewSpecOption.Default
        )

    /**
     * The lambda ignores its view and returns the caller's handler, so every bind uses that one
     * instance.
     */
    fun fileSelectorViewBinder(
        fileSelectorViewDelegate: ReadStoragePermissionHandler
    ): ComponentBinding<*, *> = createViewDelegateBinder { fileSelectorViewDelegate }

    val fileSelectorViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("FileSelector"),
            ViewSpecOption.Default
        )

    /**
     * ViewStateBinder gets the view without a cast, unlike the other delegates.
     */
    val viewStateBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { ViewStateBinder(it) }

    val viewStateBinderViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("LoadingBar"),
            ViewSpecOption.Default
        )

    val contentLayoutViewBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { ViewGroupBinder(it as ViewGroup) }

    val contentLayoutViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("ContentLayout"),
            ViewSpecOption.Default
        )

    /**
     * The lambda captures the navigator and hands it to the presenter together with the cast
     * Toolbar.
     */
    fun toolbarViewBinder(navigator: Navigator<*>): ComponentBinding<*, *> =
        createViewDelegateBinder { BrandedLikeToolbarPresenter(it as Toolbar, navigator) }

    val toolbarViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("Toolbar"),
            ViewSpecOption.Default
        )

    /**
     * Like contentLayoutViewBinder this casts to ViewGroup, but it wraps the view in a different
     * delegate.
     */
    val emptyLayoutViewBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { ContainerBinder(it as ViewGroup) }

    val emptyLayoutViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("EmptyLayout"),
            ViewSpecOption.Default
        )

    val emptyTextViewBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { PromptTextBinder(it as TextView) }

    val emptyTextViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("EmptyText"),
            ViewSpecOption.Default
        )

    /**
     * Needs a HorizonComposeButton view under the OpenAsset name.
     */
    val openAssetBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { LikeButtonBinding(it as HorizonComposeButton) }

    val openAssetSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("OpenAsset"),
            ViewSpecOption.Default
        )

    /**
     * Expects a LottieAnimationView for the PreviewView name.
     */
    val previewViewBinder: ComponentBinding<*, *>
        get() = createViewDelegateBinder { BrandedLikeEffectHandler(it as LottieAnimationView) }

    val previewViewSpec: ViewBinderSpec
        get() = ViewBinderSpec(
            ViewModelKey(BrandedLikePreviewViewModel::class.java, ""),
            ViewIdentifier.Named("PreviewView"),
            ViewSpecOption.Default
        )
}
