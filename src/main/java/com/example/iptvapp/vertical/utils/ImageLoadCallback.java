package com.example.iptvapp.vertical.utils;

import G0.e;
import G0.i;
import G0.j_2;
import G0.r_2;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The last step of a load. It writes a drawable only if the view still carries the tag this load
 * was started with.
 */
public final class ImageLoadCallback implements i {
    public final ImageView imageView;
    public final String imageTag;
    public final int placeholderRes;
    public final ImageView fallbackImageView;
    public final String fallbackTag;
    public final int errorRes;

    public ImageLoadCallback(ImageView imageView, String imageTag, int placeholderRes,
                             ImageView fallbackImageView, String fallbackTag, int errorRes) {
        this.imageView = imageView;
        this.imageTag = imageTag;
        this.placeholderRes = placeholderRes;
        this.fallbackImageView = fallbackImageView;
        this.fallbackTag = fallbackTag;
        this.errorRes = errorRes;
    }

    @Override
    public void onStart(j_2 request) {
    }

    @Override
    public void onSuccess(j_2 request, r_2 result) {
    }

    @Override
    public void onCancel(j_2 request) {
        // If a newer load has changed the view's tag, the view has been reused, and this cancel
        // must not overwrite its image.
        if (Intrinsics.areEqual(imageView.getTag(), imageTag)) {
            imageView.setImageResource(placeholderRes);
        }
    }

    @Override
    public void onError(j_2 request, e result) {
        // Applies the same tag check as onCancel before showing the error drawable.
        if (Intrinsics.areEqual(fallbackImageView.getTag(), fallbackTag)) {
            fallbackImageView.setImageResource(errorRes);
        }
    }
}
