/*
 * Holds the settings that decide how text is broken into lines: a paint plus direction, break
 * strategy and hyphenation frequency. It compares these by value and can be built from separate
 * settings or copied out of a framework PrecomputedText.Params. Only a reference to the paint is
 * stored, so equals and hashCode read its attributes at call time, and changing the paint later
 * changes the result.
 */
package text.bidi;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import app.update.PrecomputedTextHelper;

import androidx.core.util.ObjectsCompat;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i, int i2) {
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedTextHelper.build(
                    PrecomputedTextHelper.createBuilder(textPaint).setBreakStrategy(i).setHyphenationFrequency(i2)
                            .setTextDirection(textDirectionHeuristic));
        }
        this.paint = textPaint;
        this.direction = textDirectionHeuristic;
        this.breakStrategy = i;
        this.hyphenationFrequency = i2;
    }

    /**
     * Copies the four settings out of the framework params; the params object itself is not kept.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        int i = Build.VERSION.SDK_INT;
        // The cheap int checks run first, then each paint attribute in turn; the first difference
        // returns false.
        if (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.paint;
        float textSize = textPaint.getTextSize();
        TextPaint textPaint2 = other.paint;
        if (textSize != textPaint2.getTextSize()) {
            return false;
        }
        if (textPaint.getTextScaleX() != textPaint2.getTextScaleX()) {
            return false;
        }
        if (textPaint.getTextSkewX() != textPaint2.getTextSkewX()) {
            return false;
        }
        if (textPaint.getLetterSpacing() != textPaint2.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings())) {
            return false;
        }
        if (textPaint.getFlags() != textPaint2.getFlags()) {
            return false;
        }
        // From API 24 the paint's full locale lists are compared; older versions compare the
        // single locale.
        if (i >= 24) {
            if (!ObjectsCompat.equals(textPaint2.getTextLocales(), textPaint.getTextLocales())) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(textPaint2.getTextLocale())) {
            return false;
        }
        // Two null typefaces match, but a null against a non-null typeface does not; the direction
        // heuristic is compared by identity.
        if (textPaint.getTypeface() == null) {
            if (textPaint2.getTypeface() == null) {
                return this.direction == other.direction;
            }
            return false;
        }
        return this.direction == other.direction
                && textPaint.getTypeface().equals(textPaint2.getTypeface());
    }

    @Override
    public final int hashCode() {
        TextDirectionHeuristic textDirectionHeuristic = this.direction;
        int i2 = Build.VERSION.SDK_INT;
        int i3 = this.breakStrategy;
        int i4 = this.hyphenationFrequency;
        TextPaint textPaint = this.paint;
        // Below API 24 the hash takes the single locale, and from 24 the locale list; the other
        // values are the same in both branches.
        if (i2 < 24) {
            Object[] objArr = {Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()),
                Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()),
                Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(),
                Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic,
                Integer.valueOf(i3), Integer.valueOf(i4)};
            return Objects.hash(objArr);
        }
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()),
                Float.valueOf(textPaint.getTextSkewX()),
                Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(),
                textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic,
                Integer.valueOf(i3), Integer.valueOf(i4));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        int i2 = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        // Locale output follows the same API 24 split, and variation settings appear only from API
        // 26.
        if (i2 >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        if (i2 >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.direction);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
