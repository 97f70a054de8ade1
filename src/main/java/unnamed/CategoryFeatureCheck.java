/*
 * Checks and records category featuring for a request, returning true only when every lookup
 * succeeds. d() first adjusts a CategoryFilter on the session from graphFactory. It then runs
 * applyCategoryPredicates over the unfeatured groups and then the featured groups, and both walks
 * share one MediaController over CategoryRecord. Each walk resolves a group's category, its
 * members and each member's items to ids, filters the controller query by each id against the
 * group id, and treats -1 as failure. On any failure d() calls clear for the FeaturedRecord and
 * CategoryRecord filters.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.List;

public class CategoryFeatureCheck extends ListenableMetrics<Boolean> {
    private final DatabaseHelper2 graphFactory;
    /**
     * Supplies the unfeaturedGroups and featuredGroups lists that d() reads.
     */
    private final CategoryRequest request;

    public CategoryFeatureCheck(UserIdentifier userIdentifier, DatabaseHelper2 graphFactory, CategoryRequest request) {
        super(userIdentifier);
        this.graphFactory = graphFactory;
        this.request = request;
    }

    /**
     * Returns false at the first -1 from a category, member or item lookup or from
     * controller.getLength(), and returns true after all groups, so an empty list gives true. Each
     * group's member work runs in its own transaction, and markSuccessful is reached only after
     * all of that group's members and items succeeded. An earlier return closes the transaction
     * through try-with-resources without markSuccessful, while groups finished before it stay
     * marked.
     */
    private static boolean applyCategoryPredicates(MediaController<CategoryRecord.Builder> controller, SchemaSession schemaSession, List<CategoryGroup> groups, boolean isFeature) {
        CategoryFilter categorySchemaFilter = CategoryFilter.create(schemaSession);

        for (CategoryGroup group : groups) {
            // The category lookup stamps isFeature onto the builder, so one walk serves both
            // featured and unfeatured groups.
            Long catId = categorySchemaFilter.firstMatch(group, (builder) -> {
                applyFeaturedFlag(isFeature, builder);
            });
            if (catId == -1L) {
                return false;
            }

            try (SchemaTransaction transaction = schemaSession.beginTransaction()) {
                Iterator<ListSelectionState> iterator = group.members.iterator();

                while (iterator.hasNext()) {
                    ListSelectionState groupMember = iterator.next();
                    TimelineEntry member = groupMember.getCurrent();
                    // Member lookups set only the recurring flag on the builder.
                    Long memberId = categorySchemaFilter.firstEntryMatch(member, (builder) -> {
                        applyAllowedFlag(builder);
                    });
                    if (memberId == -1L) {
                        return false;
                    }

                    // Ties this member's id to the group id on the shared controller query; a
                    // length of -1 afterwards counts as failure.
                    controller.query.filterBy(memberId).equalTo(group.id);
                    if (controller.getLength() == -1L) {
                        return false;
                    }

                    Iterator<TimelineEntry> iterator2 = groupMember.items.iterator();

                    while (iterator2.hasNext()) {
                        TimelineEntry item = iterator2.next();
                        // Item lookups also set an end time taken from the owning member's
                        // createdAt.
                        Long itemId = CategoryFilter.create(schemaSession).firstEntryMatch(item, (builder) -> applyOwnerFilter(member, builder));
                        if (itemId == -1L) {
                            return false;
                        }

                        controller.query.filterBy(itemId).equalTo(group.id);
                        if (controller.getLength() == -1L) {
                            return false;
                        }
                    }
                }

                transaction.markSuccessful();
            }
        }

        return true;
    }

    private static void applyOwnerFilter(TimelineEntry parent, ScheduleTable.ScheduleValues values) {
        values.setRecurring(true).setEndTime(parent.createdAt);
    }

    private static void applyAllowedFlag(ScheduleTable.ScheduleValues values) {
        values.setRecurring(true);
    }

    private static void applyFeaturedFlag(boolean isFeatured, FeaturedRecord.Builder builder) {
        builder.setFeatured(isFeatured);
    }

    /**
     * Returns the conjunction of both walks.
     */
    @Override
    public Boolean d() {
        SchemaSession schemaSession = graphFactory.getSchemaSession();
        CategoryFilter categorySchemaFilter = CategoryFilter.create(schemaSession);
        // Unfeatured groups take precedence: when both lists are non-empty, only the clear calls
        // run and no featured restriction is added.
        if (!MapChecks.isEmpty(request.unfeaturedGroups)) {
            categorySchemaFilter.clear(FeaturedRecord.class);
            categorySchemaFilter.clear(CategoryRecord.class);
        } else if (!MapChecks.isEmpty(request.featuredGroups)) {
            categorySchemaFilter.add(FeaturedRecord.class, new ModelQuery.ModelQueryBuilder() //
                    .whereArgs(ContentValueBuilder.column("is_featured"), 1) //
                    .build());
            // Copies the featured group ids into an array for the IN clause; featured groups with
            // ids 7 and 9 give category_id IN (7, 9).
            Long[] featuredCatIds = new Long[request.featuredGroups.size()];
            int index = 0;

            for (CategoryGroup group : request.featuredGroups) {
                featuredCatIds[index] = group.id;
                ++index;
            }

            categorySchemaFilter.add(CategoryRecord.class, new ModelQuery.ModelQueryBuilder() //
                    .where(ContentValueBuilder.inList("category_id", featuredCatIds)) //
                    .build());
        }

        MediaController<CategoryRecord.Builder> controller = schemaSession.table(CategoryRecord.class).open();
        // Both walks run before either result is checked, so the featured walk still happens after
        // an unfeatured failure.
        boolean isUnfeaturedSuccess = applyCategoryPredicates(controller, schemaSession, request.unfeaturedGroups, false);
        boolean isFeaturedSuccess = applyCategoryPredicates(controller, schemaSession, request.featuredGroups, true);
        if (!isUnfeaturedSuccess || !isFeaturedSuccess) {
            categorySchemaFilter.clear(FeaturedRecord.class);
            categorySchemaFilter.clear(CategoryRecord.class);
        }

        return isUnfeaturedSuccess && isFeaturedSuccess;
    }

    /**
     * Constant false, independent of the request.
     */
    @Override
    public Boolean b() {
        return false;
    }
}
