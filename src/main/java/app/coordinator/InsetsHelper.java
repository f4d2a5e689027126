/*
 * Static pass-throughs to platform calls. The builder helpers create a WindowInsets.Builder,
 * either empty or seeded from existing insets, and the setters change that builder in place, so a
 * caller creates one, applies setters, then calls build() on it. The remaining helpers open image
 * data from a content provider and record a CoordinatorLayout's styled attribute data.
 */
package app.coordinator;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;

public abstract class InsetsHelper {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver resolver, Uri uri,  Bundle opts)
            throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray ta) {
        // The fixed id goes in the default-style-attribute slot and 0 in the
        // default-style-resource slot of saveAttributeDataForStyleable.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, ta, 2130903391, 0);
    }
}
