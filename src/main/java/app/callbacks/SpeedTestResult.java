package app.callbacks;

/**
 * Holds the outcome of one download speed test: the number of bytes received and the rate worked
 * out from them. It provides value equality, hashing and a readable form.
 */
public final class SpeedTestResult {
    public final long downloadedBytes;
    public final double mbps;

    public SpeedTestResult(long downloadedBytes, double mbps) {
        this.downloadedBytes = downloadedBytes;
        this.mbps = mbps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeedTestResult)) {
            return false;
        }
        SpeedTestResult speedTestResult = (SpeedTestResult) other;
        // Double.compare makes two NaN rates equal and tells 0.0 apart from -0.0, so equality
        // matches the hashing below.
        return this.downloadedBytes == speedTestResult.downloadedBytes && Double.compare(this.mbps, speedTestResult.mbps) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as bytes-hash times 31 plus rate-hash. Equal results therefore
        // always hash alike.
        return Double.hashCode(this.mbps) + (Long.hashCode(this.downloadedBytes) * 31);
    }

    @Override
    public final String toString() {
        return "SpeedTestResult(downloadedBytes=" + this.downloadedBytes + ", mbps=" + this.mbps + ")";
    }
}
