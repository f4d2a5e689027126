/*
 * Listener for a primary image request. If the request fails, it starts a second Coil request for
 * fallbackUrl into fallbackImageView. If the request is cancelled, it puts the placeholder back.
 * The follow-up request uses ImageLoadCallback, so a second failure ends on errorRes and is not
 * retried, which gives at most two attempts per load.
 */
package com.example.iptvapp.vertical.utils;

import coil.request.CachePolicy;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.widget.ImageView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoadFallbackCallback implements ImageRequest.Listener {
    public final ImageView imageView;
    public final String imageTag;
    public final int placeholderRes;
    public final ImageView fallbackImageView;
    public final String fallbackTag;
    public final String fallbackUrl;
    public final int errorRes;

    public ImageLoadFallbackCallback(ImageView imageView, String imageTag, int placeholderRes,
                                     ImageView fallbackImageView, String fallbackTag,
                                     String fallbackUrl, int errorRes) {
        this.imageView = imageView;
        this.imageTag = imageTag;
        this.placeholderRes = placeholderRes;
        this.fallbackImageView = fallbackImageView;
        this.fallbackTag = fallbackTag;
        this.fallbackUrl = fallbackUrl;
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
        if (Intrinsics.areEqual(imageView.getTag(), imageTag)) {
            imageView.setImageResource(placeholderRes);
        }
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        // Stops when the view has been re-tagged for another load, so a late failure doesn't start
        // a request over the newer image.
        if (!Intrinsics.areEqual(fallbackImageView.getTag(), fallbackTag)) return;
        // There is no fallback to try, so the error image is shown at once.
        if (StringsKt.isBlank(fallbackUrl)) {
            fallbackImageView.setImageResource(errorRes);
            return;
        }
        ImageLoader imageLoader = Coil.imageLoader(fallbackImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(fallbackImageView.getContext());
        builder.data(fallbackUrl);
        builder.target(fallbackImageView);
        builder.crossfade(true);
        builder.memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED);
        // errorRes also serves as the placeholder, so the error image stays visible while the
        // fallback loads.
        builder.placeholder(errorRes);
        builder.error(errorRes);
        // Passing the same tag keeps the retry bound to this view only until loadImageWithFallback
        // assigns a new tag.
        builder.listener(new ImageLoadCallback(fallbackImageView, fallbackTag, errorRes,
                fallbackImageView, fallbackTag, errorRes));
        imageLoader.enqueue(builder.build());
    }
}
