/*
 * Finds the direction of the first strong character among the first i chars;
 * TextDirectionHeuristicImpl.isRtlText delegates to it, and INSTANCE is the shared instance.
 */
package text.bidi;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class TextDirectionDetector {
    public static final TextDirectionDetector INSTANCE = new TextDirectionDetector();

    // Returns 0 when the first strong character is RTL, 1 when it is LTR, 2 when none is found.
    public final int detectDirectionality(CharSequence charSequence, int i) {
        int i2 = 2;
        // The loop stops as soon as a strong char is found. Chars are read one at a time with
        // charAt, so each half of a surrogate pair is judged alone. Example: in "12 ab" the digits
        // and space are undecided, then 'a' returns 1.
        for (int i3 = 0; i3 < i && i2 == 2; i3++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(i3));
            TextDirectionHeuristicCompat textDirectionHeuristicImpl = TextDirectionHeuristicsCompat.LTR;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    i2 = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        // Left-to-right embedding and override chars count as left-to-right,
                        // falling through to 1.
                        break;
                    case 16:
                    case 17:
                        i2 = 0;
                        continue;
                    default:
                        i2 = 2;
                        continue;
                }
            }
            i2 = 1;
        }
        return i2;
    }
}
