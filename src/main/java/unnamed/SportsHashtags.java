/*
 * Shared constant list of two hashtag entities, each built with only its text set.
 */
package unnamed;

import java.util.List;

public interface SportsHashtags {

    static final List<HashtagEntity> HASHTAGS =
            ActionList.listOf((HashtagEntity) new HashtagEntity.Builder()
                    .setText("#NYGvsPHI").build(),
                    (HashtagEntity) new HashtagEntity.Builder().setText("#OneTeam").build());

}
