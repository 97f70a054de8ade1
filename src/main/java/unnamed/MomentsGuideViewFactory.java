/*
 * Builds the PageInfo for the moments guide tab from a URI. Fragment arguments come from the URI,
 * title, description and icons come from resources, and the tab is not visible. Its ID is the
 * hashCode of its destination URI.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

public class MomentsGuideViewFactory implements Resolver {

    @Override
    public PageInfo resolve(ResourceProvider resourceProvider, UriWrapper uriWrapper) {

        Resources res = resourceProvider.getResources();
        FragmentArgs2 args = GuideTabSupport.createArgs(uriWrapper.uri);
        Uri destination;

        // destination is assigned inline so that setId hashes the same URI the builder was given.
        return new PageInfo.TabItemBuilder(destination = TimelineDestination.MOMENTS_GUIDE, GuideTabSupport.fragmentType())
                .setArgs(args)
                .setPageName("moments")
                .setPageGroup("guide")
                .setTitle(res.getString(GuideStrings.guide_title))
                .setDescription(res.getString(GuideStrings.guide_description))
                .setIconRes(GuideTabSupport.iconRes(resourceProvider.getContext()))
                .setSelectedIconRes(GuideTabSupport.selectedIconRes(resourceProvider.getContext()))
                .setVisible(false)
                .setId(destination.hashCode())
                .build2();
    }
}
