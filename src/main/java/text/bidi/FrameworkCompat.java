/*
 * Static one-line wrappers around framework calls: clipping a canvas to the area outside a
 * rectangle, building a file path, and setting a configuration's color mode or a bitmap decode's
 * preferred color space.
 */
package text.bidi;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class FrameworkCompat {
    public static void clipOutRectangle(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static Path getPath(String[] strArr, String str) {
        // The single string becomes the first path element and the array supplies the rest, the
        // reverse of the parameter order.
        return Paths.get(str, strArr);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
