/*
 * Picks StyledFooterPresenter when the footer's displayType is 2, otherwise
 * DefaultFooterPresenter, for the same holder.
 */
package unnamed

class FooterViewHolderFactory : DialogCreator<ComposeButtonViewHolder, FooterItem, FooterPresenter> {
    override fun create(viewHolder: ComposeButtonViewHolder, footerItem: FooterItem): FooterPresenter =
        if (footerItem.footer.displayType == 2) StyledFooterPresenter(viewHolder) else DefaultFooterPresenter(viewHolder)
}
