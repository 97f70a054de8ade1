/*
 * Supplies two view binders for the newsletter profile module. One creates its view delegate
 * through the given factory. The other binds by NewsletterProfileModuleViewModel class, with a
 * check that passes only for models that are not hidden.
 */
package unnamed

import com.twitter.newsletters.NewsletterProfileModuleViewModel

interface NewsletterProfileModule {

    fun bindFactory(factory: RevueCardViewDelegate.Factory): ViewBinder7<*, *> =
        createViewDelegateBinder { factory.create(it) }

    fun bindViewModel(viewModel: NewsletterProfileModuleViewModel): ViewBinder7<*, *> =
        ViewStubBinders.bindByClass(
            NewsletterProfileModuleViewModel::class.java
        ) { !it.isHidden }

}
