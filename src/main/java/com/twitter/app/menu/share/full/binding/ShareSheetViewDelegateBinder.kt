package com.twitter.app.menu.share.full.binding

import com.twitter.menu.share.full.providers.ShareSheetDialogViewModel
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.ShareSheetViewDelegate
import unnamed.ViewModelBinder

/**
 * Binds ShareSheetDialogViewModel to the share sheet view delegate
 */
object ShareSheetViewDelegateBinder :
    ViewModelBinder<ShareSheetViewDelegate, ShareSheetDialogViewModel> {
    /**
     * Pushes the view model's items to the share sheet view delegate
     */
    override fun bind(viewDelegate: ShareSheetViewDelegate, viewModel: ShareSheetDialogViewModel): Disposable {
        val shareDataDisposable =
            viewModel.queryShareData().observeOn(Schedulers2.mainThread()).subscribe {
                viewDelegate.setItems(it)
            }

        // The caller owns this subscription and must dispose it to stop updates reaching the
        // delegate.
        return shareDataDisposable
    }
}
