/*
 * Immutable value pairing an audio track's numeric id with its display name. Equality and hashing
 * use both fields, so two options with the same id and name compare equal and hash alike, and
 * toString shows both.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackOption {
    public final int trackId;
    public final String trackName;

    /**
     * The null check on name means trackName is never null, which lets hashCode and equals use it
     * without a null guard.
     */
    public AudioTrackOption(int trackId, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.trackId = trackId;
        this.trackName = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTrackOption)) {
            return false;
        }
        AudioTrackOption audioTrackOption = (AudioTrackOption) other;
        return this.trackId == audioTrackOption.trackId && Intrinsics.areEqual(this.trackName, audioTrackOption.trackName);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the id's hash plus the name's hash; for id 2,
        // Integer.hashCode gives 2, so the id contributes 62 before the name's hash is added.
        return (Integer.hashCode(this.trackId) * 31) + this.trackName.hashCode();
    }

    @Override
    public final String toString() {
        return "AudioTrackOption(id=" + this.trackId + ", name=" + this.trackName + ")";
    }
}
