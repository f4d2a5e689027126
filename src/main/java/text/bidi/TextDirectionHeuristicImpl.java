/*
 * Answers whether text reads right-to-left, falling back to defaultRtl when the detector finds no
 * strong character or there is no detector.
 */
package text.bidi;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TextDirectionHeuristicImpl {
    public final boolean defaultRtl;
    public final Object detector;

    public TextDirectionHeuristicImpl(TextDirectionDetector textDirectionDetector, boolean defaultRtl) {
        this.detector = textDirectionDetector;
        this.defaultRtl = defaultRtl;
    }

    public TextDirectionHeuristicImpl(BottomSheetBehavior bottomSheetBehavior, boolean defaultRtl) {
        this.detector = bottomSheetBehavior;
        this.defaultRtl = defaultRtl;
    }

    public boolean isDefaultRtl() {
        return this.defaultRtl;
    }

    public boolean isRtlText(CharSequence charSequence, int i) {
        // Requires non-null text and 0 ≤ i ≤ length, and throws IllegalArgumentException
        // otherwise; only the first i chars are examined.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionDetector textDirectionDetector = (TextDirectionDetector) this.detector;
        if (textDirectionDetector == null) {
            return isDefaultRtl();
        }
        // A detector result of 0 means right-to-left and 1 means left-to-right; 2 means undecided
        // and falls back to defaultRtl.
        int iDetectDirectionality = textDirectionDetector.detectDirectionality(charSequence, i);
        if (iDetectDirectionality != 0) {
            return iDetectDirectionality != 1 ? isDefaultRtl() : false;
        }
        return true;
    }
}
