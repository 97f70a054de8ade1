/*
 * Declares getters for the content of a join-community screen: ids, title, subtitle, description
 * and label text, image and banner URLs, rules, admins, members and their count, the action and
 * whether joining is allowed.
 */
package unnamed;

import java.util.List;

public interface JoinCommunityState extends BuilderBase {

    interface Content extends BuilderBase.Builder {

        String getCommunityId();

        String getImageUrl();

        String getTitle();

        String getDescription();

        List<Rule> getRules();

        List<Admin> getAdmins();

        List<MediaItem> getMembers();

        int getMemberCount();

        String getButtonText();

        ContentAction getAction();

        boolean isJoinable();

        String getSubtitle();

        String getLabel();

        TwitterUser getCommunity();

        LiveSportsScore getStatus();

        String getBannerUrl();
    }
}
