/*
 * Built only through Builder, whose unset id and users become an empty string and an empty list,
 * so equals and hashCode never meet a null there; the cursor alone stays nullable. Builder.from
 * copies a module's three fields so a caller can change one and build again.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One module of a user recommendation list: its id (its title when not empty), its users, and
 * its paging cursor when it can show more.
 */
public class ModuleData {
    public final String moduleId;
    public final List<RecommendedUser> users;
    public final ModuleCursor cursor;

    private ModuleData(Builder builder) {
        // A builder with no id set yields moduleId "", which equals the id of any other module
        // built without one.
        this.moduleId = builder.moduleId != null ? builder.moduleId : "";
        this.users = builder.users != null ? builder.users : Collections.emptyList();
        this.cursor = builder.cursor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleData)) {
            return false;
        }
        ModuleData other = (ModuleData) o;
        // List equality compares elements pairwise in order, so the same users in another order
        // make two modules unequal.
        return moduleId.equals(other.moduleId) && users.equals(other.users) && Objects.equals(cursor, other.cursor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleId, users, cursor);
    }

    public static final class Builder {
        private String moduleId;
        private List<RecommendedUser> users;
        private ModuleCursor cursor;

        /** A builder holding the given module's values. */
        public static Builder from(ModuleData module) {
            // Since the defaults were applied at build time, from(m).build() equals m: a null id
            // has already become "" and stays so.
            return new Builder().setModuleId(module.moduleId).setUsers(module.users).setCursor(module.cursor);
        }

        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setUsers(List<RecommendedUser> users) {
            this.users = users;
            return this;
        }

        public Builder setCursor(ModuleCursor cursor) {
            this.cursor = cursor;
            return this;
        }

        public ModuleData build() {
            return new ModuleData(this);
        }
    }
}
