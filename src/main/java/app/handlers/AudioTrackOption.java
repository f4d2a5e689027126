/*
 * Immutable value pairing a numeric audio track id with a display name, used as one entry of the
 * audio track choice list; equality compares both fields.
 */
package app.handlers;

import java.util.Objects;

public final class AudioTrackOption {
    public final int id;
    public final String name;

    public AudioTrackOption(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackOption)) {
            return false;
        }
        AudioTrackOption audioTrackOption = (AudioTrackOption) obj;
        return this.id == audioTrackOption.id && Objects.equals(this.name, audioTrackOption.name);
    }

    @Override
    public final int hashCode() {
        // The hash is the name's hash plus id times 31, so for example id 2 adds 62 to the name's
        // hash.
        return this.name.hashCode() + (this.id * 31);
    }

    @Override
    public final String toString() {
        return "AudioTrackOption(id=" + this.id + ", name=" + this.name + ")";
    }
}
