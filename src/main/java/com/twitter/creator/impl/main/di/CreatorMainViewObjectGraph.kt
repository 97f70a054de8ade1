/*
 * Declares the view-level dependency graph for the creator main screen. Its providers build three
 * pieces: a view host of the default type, a binder made from the view delegate factory, and a
 * binding that ties CreatorMainViewModel to the binder named CreatorMain with the memoized
 * strategy.
 */
package com.twitter.creator.impl.main.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.main.CreatorMainViewModel

import unnamed.CreatorMainViewDelegate
import unnamed.GraphAnnotation
import unnamed.ViewBinderKey
import unnamed.ViewHostFactory
import unnamed.ViewModelBinding
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewTypes
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface CreatorMainViewObjectGraph : ViewObjectGraph {
  interface ViewProviders {
    /**
     * The host type is fixed to ViewTypes.DEFAULT, whichever screen asks for it.
     */
    fun providePresenter(factory: ViewHostFactory) = factory.create(ViewTypes.DEFAULT)

    /**
     * The factory's create is passed as a function reference, so delegates are built only when the
     * binder calls it.
     */
    fun provideViewBinding(factory: CreatorMainViewDelegate.Factory) =
        createViewDelegateBinder(factory::create)

    fun createViewGraph(): ViewModelBinding {
      // The binder name here is what links this view model to the binder from provideViewBinding.
      return ViewModelBinding(
        ViewModelKey(CreatorMainViewModel::class.java, ""),
        ViewBinderKey.Named("CreatorMain"),
        ViewModelStrategy.Memoized
      )
    }
  }
}
