/*
 * Coil listener that resets a view only while that view still belongs to the request. On cancel it
 * puts the placeholder back into imageView. On error it sets errorRes on fallbackImageView. Each
 * check compares the view's current tag with the tag taken when the request was built, so a view
 * that was reused for another image is left alone.
 */
package com.example.iptvapp.vertical.utils;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements ImageRequest.Listener {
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
    public void onStart(ImageRequest request) {
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
    }

    @Override
    public void onCancel(ImageRequest request) {
        // loadImageWithFallback gives every new load a new tag, so a late cancel from an older
        // request fails this test.
        if (Intrinsics.areEqual(imageView.getTag(), imageTag)) {
            imageView.setImageResource(placeholderRes);
        }
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        // Nothing is retried here; this listener ends a chain, so an error leaves the error image
        // in place.
        if (Intrinsics.areEqual(fallbackImageView.getTag(), fallbackTag)) {
            fallbackImageView.setImageResource(errorRes);
        }
    }
}
