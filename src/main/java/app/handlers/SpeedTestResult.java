/*
 * Immutable value pairing the downloaded byte count of a speed test with its rate in Mbps, with
 * value-based equality, hashing and text form.
 */
package app.handlers;

public final class SpeedTestResult {
    public final long downloadedBytes;
    public final double mbps;

    public SpeedTestResult(long downloadedBytes, double mbps) {
        this.downloadedBytes = downloadedBytes;
        this.mbps = mbps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedTestResult)) {
            return false;
        }
        SpeedTestResult speedTestResult = (SpeedTestResult) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return this.downloadedBytes == speedTestResult.downloadedBytes && Double.compare(this.mbps, speedTestResult.mbps) == 0;
    }

    @Override
    public final int hashCode() {
        long bytes = this.downloadedBytes;
        long mbpsBits = Double.doubleToLongBits(this.mbps);
        // Folds each field's 64 bits into 32 the way Long.hashCode and Double.hashCode do, then
        // combines them as 31 * bytes hash + mbps hash.
        return (((int) (bytes ^ (bytes >>> 32))) * 31) + ((int) ((mbpsBits >>> 32) ^ mbpsBits));
    }

    @Override
    public final String toString() {
        return "SpeedTestResult(downloadedBytes=" + this.downloadedBytes + ", mbps=" + this.mbps + ")";
    }
}
