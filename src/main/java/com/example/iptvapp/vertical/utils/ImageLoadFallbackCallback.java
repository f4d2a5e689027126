package com.example.iptvapp.vertical.utils;

import G0.b_2;
import G0.e;
import G0.h_2;
import G0.i;
import G0.j_2;
import G0.r_2;

import android.widget.ImageView;

import app.text.f_2;

import kotlin.jvm.internal.Intrinsics;

import w0.a_2;
import w0.k_2;

/**
 * On error, makes one more attempt with fallbackUrl before giving up on errorRes.
 */
public final class ImageLoadFallbackCallback implements i {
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
    public void onStart(j_2 request) {
    }

    @Override
    public void onSuccess(j_2 request, r_2 result) {
    }

    @Override
    public void onCancel(j_2 request) {
        if (Intrinsics.areEqual(imageView.getTag(), imageTag)) {
            imageView.setImageResource(placeholderRes);
        }
    }

    @Override
    public void onError(j_2 request, e result) {
        // The view now belongs to another load, so the retry is skipped.
        if (!Intrinsics.areEqual(fallbackImageView.getTag(), fallbackTag)) return;
        // With no fallback URL, the error drawable is shown straight away.
        if (f_2.z0(fallbackUrl)) {
            fallbackImageView.setImageResource(errorRes);
            return;
        }
        k_2 imageLoader = a_2.a(fallbackImageView.getContext());
        h_2 builder = new h_2(fallbackImageView.getContext());
        builder.c = fallbackUrl;
        builder.f(fallbackImageView);
        builder.b(true);
        builder.v = builder.u = b_2.ENABLED;
        builder.d(errorRes);
        builder.c(errorRes);
        // The retry ends in ImageLoadCallback, so a second failure shows errorRes and never starts
        // a third request.
        builder.e_2 = new ImageLoadCallback(fallbackImageView, fallbackTag, errorRes,
                fallbackImageView, fallbackTag, errorRes);
        imageLoader.b(builder.a());
    }
}
