/*
 * Immutable category entry that pairs a non-null key with a display label. Equality and hashing
 * are value-based and cover both fields.
 */
package app.episodes.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryUi {
    public final String key;
    public final String label;

    public CategoryUi(String key, String label) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(label, "label");
        this.key = key;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryUi)) {
            return false;
        }
        CategoryUi categoryUi = (CategoryUi) obj;
        String oid = categoryUi.key;
        // Both fields must match, so entries with the same key but different labels are not equal.
        if (!Intrinsics.areEqual(this.key, oid) || !Intrinsics.areEqual(this.label, categoryUi.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the key hash plus the label hash, which agrees with equals because both
        // use the same two fields.
        return this.label.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CategoryUi(key=" + this.key + ", label=" + this.label + ")";
    }
}
