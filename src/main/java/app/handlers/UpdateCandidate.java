/*
 * Immutable description of an available app update: an optional version plus the APK file name and
 * download URL, compared and hashed by all three fields.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCandidate {
    public final String version;
    public final String fileName;
    public final String apkUrl;

    public UpdateCandidate(String version, String fileName, String apkUrl) {
        // The constructor throws if fileName or apkUrl is null; version may be null.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        this.version = version;
        this.fileName = fileName;
        this.apkUrl = apkUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCandidate)) {
            return false;
        }
        UpdateCandidate updateCandidate = (UpdateCandidate) obj;
        return Intrinsics.areEqual(this.version, updateCandidate.version) && Intrinsics.areEqual(this.fileName, updateCandidate.fileName) && Intrinsics.areEqual(this.apkUrl, updateCandidate.apkUrl);
    }

    @Override
    public final int hashCode() {
        String str = this.version;
        // Computes (versionHash * 31 + fileNameHash) * 31 + apkUrlHash, with a null version
        // hashing as 0, which keeps it consistent with the null-safe equals above.
        return this.apkUrl.hashCode() + (((str == null ? 0 : str.hashCode()) * 31 + this.fileName.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateCandidate(version=");
        sb.append(this.version);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", apkUrl=");
        return sb.append(this.apkUrl).append(")").toString();
    }
}
