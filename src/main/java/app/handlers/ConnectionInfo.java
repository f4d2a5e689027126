/*
 * Immutable pair of a text label and an integer resource id, with value equality over both fields.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionInfo {
    public final String label;
    public final int iconRes;

    public ConnectionInfo(String str, int i) {
        this.label = str;
        this.iconRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        String str = connectionInfo.label;
        String str2 = this.label;
        // Two instances are equal only when the labels match by equals and the ids are the same.
        return Intrinsics.areEqual((Object) str2, (Object) str) && this.iconRes == connectionInfo.iconRes;
    }

    @Override
    public final int hashCode() {
        // Example: label "A" (hash 65) with iconRes 2 gives 65 * 31 + 2 = 2017.
        return (this.label.hashCode() * 31) + this.iconRes;
    }

    @Override
    public final String toString() {
        return "ConnectionInfo(label=" + this.label + ", iconRes=" + this.iconRes + ")";
    }
}
