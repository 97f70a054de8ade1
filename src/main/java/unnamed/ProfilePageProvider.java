/*
 * Builds the ordered list of profile tabs and the subtitle text each tab shows. getPages numbers
 * pages consecutively, starting at 1 when a leading page exists, and adds the replies and lists
 * tabs only under their conditions. Each create method seeds a typed args builder, adds the
 * profile, current-user flag and page number, and wraps the args in a PageInfo with a tab type,
 * screen class and title. Subtitles are chosen by tab type, so they follow the type a page was
 * built with rather than the method that built it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.twitter.app.profiles.ProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProfilePageProvider implements PageProvider {

    private final Bundle args;
    private final Context context;
    private final TwitterUser profile;
    private final boolean isCurrentUser;

    ProfilePageProvider(Context context, Bundle args, TwitterUser profile,
                        boolean isCurrentUser) {
        this.context = context;
        this.args = args;
        this.profile = profile;
        this.isCurrentUser = isCurrentUser;
    }

    /**
     * Return the subtitle text to show in a given profile tab.
     */
    @Override
    public String getPageSubtitle(PageInfo page, TwitterUser user, Resources resources) {
        // A missing page or user yields an empty subtitle.
        if (page == null || user == null) {
            return "";
        }
        // Both the timeline type and the tweets tab show the statuses count; the plural form is
        // picked from the raw count, and formatCompact gets a flag that is true only when the
        // current locale's language is English.
        if (page.type.equals(ProfileTabType.TIMELINE) || page.type.equals(ProfileActivity.TWEETS_TAB)) {
            return resources.getQuantityString(PluralResIds.TWEETS, user.statusesCount,
                    TextFormatter3.formatCompact(resources,
                            user.statusesCount,
                            LocaleUtils.getCurrentLocale().getLanguage().equals(Locale.ENGLISH.getLanguage())));
        } else if (page.type.equals(ProfileTabType.MEDIA)) {
            // A media count of -1 shows the unavailable text instead of a number.
            if (user.mediaCount == -1) {
                return resources.getString(ResourceIds73.mediaCountUnavailable);
            }
            return resources.getQuantityString(PluralResIds.MEDIA, user.mediaCount,
                    TextFormatter3.formatCompact(resources,
                            user.mediaCount,
                            LocaleUtils.getCurrentLocale().getLanguage().equals(Locale.ENGLISH.getLanguage())));
        } else if (page.type.equals(ProfileTabType.LIKES)) {
            // The likes type counts favoritesCount; createHighlightsPage builds its page with this
            // type.
            return resources.getQuantityString(PluralResIds.LIKES, user.favoritesCount,
                    TextFormatter3.formatCompact(resources,
                            user.favoritesCount,
                            LocaleUtils.getCurrentLocale().getLanguage().equals(Locale.ENGLISH.getLanguage())));
        } else if (page.type.equals(ProfileTabType.MOMENTS)) {
            // Shows the username with the prefix added by addAtPrefix, falling back to an empty
            // string through orEmptyString.
            return Preconditions2.orEmptyString(StringUtilsKt.addAtPrefix(user.username));
        }

        // Replies, lists and any other unmatched type get no subtitle.
        return "";
    }

    /**
     * Returns a list of all valid profile pages.
     */
    @Override
    public List<PageInfo> getPages() {
        List<PageInfo> pages = new ArrayList<>();
        // Numbering starts at 1 when a leading page takes slot 0; each added page takes the next
        // number.
        int pageNumber = ProfilePagerFeatures.hasLeadingPage() ? 1 : 0;

        pages.add(createTweetsPage(pageNumber++));
        pages.add(createTimelinePage(pageNumber++));
        // Replies appear for the current user when isActiveCreator is true (null counts as false),
        // or whenever FlagUtils2.isFlag100 accepts the friendship value.
        if ((isCurrentUser && Preconditions2.defaultIfNull(profile.isActiveCreator, Boolean.FALSE))
                || FlagUtils2.isFlag100(profile.friendship)) {
            pages.add(createRepliesPage(pageNumber++));
        }
        if (ProfileFeatures.isListsEnabled()) {
            pages.add(createListsPage(pageNumber++));
        }
        pages.add(createLikesPage(pageNumber++));
        // Highlights always comes last and takes the final number without incrementing. Example:
        // with no leading page, replies hidden and lists enabled the pages are tweets 0, timeline
        // 1, lists 2, likes 3, highlights 4.
        pages.add(createHighlightsPage(pageNumber));
        return pages;
    }

    /**
     * Returns whether or not to show media from this profile.
     */
    private boolean shouldShowMedia() {
        // The decision is delegated to MediaVisibility with the profile and the current-user flag.
        return MediaVisibility.isVisible(profile, isCurrentUser);
    }

    /**
     * Create a timeline page.
     */
    private PageInfo createTimelinePage(int pageNumber) {
        // The builder is seeded with the provider's Bundle, then receives the statuses count,
        // profile, flags and page number.
        TweetsAndRepliesArgs args = new TweetsAndRepliesArgs.Builder(this.args)
                .put("statuses_count", profile.statusesCount)
                .setProfile(profile)
                .setCurrentUser(isCurrentUser)
                .setShowMedia(shouldShowMedia())
                .put("fragment_page_number", pageNumber).build2();
        // Registered as the TIMELINE type, so getPageSubtitle shows the statuses count for it.
        return new PageInfo.TabItemBuilder(ProfileTabType.TIMELINE, EmptyScreen.class)
                .setTitle(context.getString(ResourceIds73.timelineTabTitle))
                .setArgs(args)
                .build2();
    }

    /**
     * Create a replies page.
     */
    PageInfo createRepliesPage(int pageNumber) {
        RepliesArgs args = new RepliesArgs.Builder(this.args)
                .setCurrentUser(isCurrentUser)
                .put("fragment_page_number", pageNumber)
                .setProfile(profile)
                .setShowMedia(shouldShowMedia())
                .put("statuses_count", profile.statusesCount)
                .build2();
        return new PageInfo.TabItemBuilder(ProfileTabType.REPLIES, PlaceholderScreen.class)
                .setTitle(context.getString(ResourceIds73.repliesTabTitle))
                .setColor(ColorIds2.REPLIES_TAB)
                .setArgs(args)
                .build2();
    }

    /**
     * Create a tweets page.
     */
    PageInfo createTweetsPage(int pageNumber) {
        TweetsContentArgs args = new TweetsContentArgs.Builder(this.args)
                .setCurrentUser(isCurrentUser)
                .put("fragment_page_number", pageNumber)
                .setProfile(profile)
                .setShowMedia(shouldShowMedia())
                // Adds the statuses_count param to the request args
                .put("statuses_count", profile.statusesCount)
                .build2();
        // Uses ProfileActivity.TWEETS_TAB as its type, which getPageSubtitle treats like TIMELINE.
        return new PageInfo.TabItemBuilder(ProfileActivity.TWEETS_TAB, TweetsScreen.class)
                .setTitle(context.getString(ResourceIds73.tweetsTabTitle))
                .setArgs(args)
                .build2();
    }

    /**
     * Create a media page.
     */
    PageInfo createLikesPage(int pageNumber) {
        LikesArgs args = new LikesArgs.Builder(this.args)
                .setCurrentUser(isCurrentUser)
                .setProfile(profile)
                .put("fragment_page_number", pageNumber)
                .build2();
        // Built with the MEDIA type, so its subtitle is the media count rather than the likes
        // count.
        return new PageInfo.TabItemBuilder(ProfileTabType.MEDIA, EmptyFrameView.class)
                .setTitle(context.getString(ResourceIds73.mediaTabTitle))
                .setArgs(args)
                .build2();
    }

    /**
     * Create a list page.
     */
    private PageInfo createListsPage(int pageNumber) {
        // Lists args come from a fresh DmComposeArgs builder, not from the provider's Bundle, and
        // carry only the page number; the screen class is looked up in FragmentRouteMap for
        // DmComposeArgs.
        FragmentArgs listsArgs = new DmComposeArgs.DmComposeArgsBuilder()
                .put("fragment_page_number", pageNumber).build2();
        return new PageInfo.TabItemBuilder(ProfileTabType.LISTS,
                FragmentRouteMap.getInstance().getFragmentArgClass(DmComposeArgs.class))
                .setTitle(context.getString(ResourceIds73.listsTabTitle))
                .setArgs(listsArgs)
                .build2();
    }

    /*
     * Create a moments page.
     */
    @Override
    public PageInfo createMomentsPage(int pageNumber) {
        // getPages never calls this method, so the page exists only for callers of the
        // PageProvider method.
        MomentsArgs momentsArgs = new MomentsArgs.Builder(this.args)
                .setProfile(profile)
                .setCurrentUser(isCurrentUser)
                .put("fragment_page_number", pageNumber)
                .build2();

        return new PageInfo.TabItemBuilder(ProfileTabType.MOMENTS, EmptyPlaceholder.class)
                .setTitle(context.getString(MomentsStrings.MOMENTS_TITLE))
                .setArgs(momentsArgs)
                .build2();
    }

    PageInfo createHighlightsPage(int pageNumber) {
        FragmentArgs highlightsArgs = new HighlightsArgs.Builder(args)
                .setProfile(profile)
                .setCurrentUser(isCurrentUser)
                .put("fragment_page_number", pageNumber)
                .build2();

        // The title is the highlights string when the reactions flag is enabled, and the likes tab
        // title otherwise.
        String title = ReactionsFeatureFlags.INSTANCE.isEnabled()
                ? context.getString(HighlightsStrings.HIGHLIGHTS_TITLE)
                : context.getString(ResourceIds73.likesTabTitle);
        // Uses the LIKES type, so getPageSubtitle shows favoritesCount for this page.
        return new PageInfo.TabItemBuilder(ProfileTabType.LIKES, HighlightsScreen.class)
                .setTitle(title)
                .setArgs(highlightsArgs)
                .build2();
    }
}
