/*
 * The update-check result that UpdateChecker returns when a blocking rule matches. It carries the
 * text to show, the package download address and the newest version's name, and it compares by
 * value.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import support.PanelConfigResult;


public final class BlockedUpdate extends PanelConfigResult {
    public final String message;
    public final String apkUrl;
    public final String latestVersionName;

    public BlockedUpdate(String message, String apkUrl, String latestVersionName) {
        // Both checks throw before any field is set if apkUrl or latestVersionName is null.
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(latestVersionName, "latestVersionName");
        this.message = message;
        this.apkUrl = apkUrl;
        this.latestVersionName = latestVersionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedUpdate)) {
            return false;
        }
        BlockedUpdate other = (BlockedUpdate) obj;
        return Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.apkUrl, other.apkUrl) && Intrinsics.areEqual(this.latestVersionName, other.latestVersionName);
    }

    @Override
    public final int hashCode() {
        // Works out to 31²·message + 31·apkUrl + latestVersionName over the fields' hash codes, in
        // int arithmetic that wraps on overflow, so equal objects hash alike.
        return this.latestVersionName.hashCode() + (this.apkUrl.hashCode() + this.message.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Blocked(message=").append(this.message).append(", apkUrl=")
                .append(this.apkUrl).append(", latestVersionName=").append(this.latestVersionName).append(")").toString();
    }
}
