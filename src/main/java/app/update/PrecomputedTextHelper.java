/*
 * Thin wrappers over PrecomputedText.Params.Builder, which TextLayoutParams calls on API 29 and up
 * to build parameters from a paint.
 */
package app.update;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {

    public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
        PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(paint);
        return builder;
    }

    public static void build(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
