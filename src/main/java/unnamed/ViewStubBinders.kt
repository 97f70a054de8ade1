package unnamed

import android.view.ViewStub
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder
import com.twitter.app.arch.mvi.MviViewModel
import kotlin.reflect.KClass

/**
 * The inflation predicate is checked against each view state to decide stub inflation. Holders
 * come from ViewStubHolder.FACTORY.
 */
private fun <VS : ViewState, I : ViewIntent, SE : Any> create(
    inflationPredicate: (VS) -> Boolean
): ViewDelegateBinder<ViewStub, MviViewModel<VS, I, SE>, ViewStubHolder> {
    return ViewDelegateBinder(
        WeaverViewStubDelegateBinder(inflationPredicate),
        ViewStubHolder.FACTORY
    )
}

// The view model class only fixes the type parameters of the binder.
fun <VS : ViewState, I : ViewIntent, SE : Any> bindByClass(
    clazz: Class<out MviViewModel<VS, I, SE>>,
    inflationPredicate: (VS) -> Boolean
): ViewDelegateBinder<ViewStub, MviViewModel<VS, I, SE>, ViewStubHolder> {
    return create(inflationPredicate)
}

// The view model class only fixes the type parameters of the binder.
fun <VS : ViewState, I : ViewIntent, SE : Any> bindByKClass(
    klass: KClass<out MviViewModel<VS, I, SE>>,
    inflationPredicate: (VS) -> Boolean
): ViewDelegateBinder<ViewStub, MviViewModel<VS, I, SE>, ViewStubHolder> {
    // Gives the same binder as bindByClass, for callers that hold a KClass.
    return create(inflationPredicate)
}
