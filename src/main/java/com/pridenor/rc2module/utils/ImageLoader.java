/*
 * Wraps a Glide RequestManager bound to the constructor's context to load URLs or URIs into
 * ImageViews. The plain overloads hand the request straight to Glide, optionally with an error
 * drawable. The round overloads funnel into one private method that decodes a bitmap, center-crops
 * it, and shows it as a circular drawable, reporting failures to an optional listener.
 */
package com.pridenor.rc2module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageLoader {

    private final RequestManager imageLoader;
    /**
     * Kept for getResources() when building the circular drawable.
     */
    private Context context;

    public ImageLoader(Context context) {
        this.context = context;
        // Glide.with ties every request made through this manager to the lifecycle of the given
        // context.
        this.imageLoader = Glide.with(context);
    }

    public void loadImage(String imageUrl, final ImageView imageView) {
        imageLoader.load(imageUrl).into(imageView);
    }

    /**
     * error is a drawable resource id that Glide shows if the load fails.
     */
    public void loadImage(String imageUrl, ImageView imageView, int error) {
        imageLoader.load(imageUrl).error(error).into(imageView);
    }

    public void loadImage(Uri uri, final ImageView imageView) {
        imageLoader.load(uri).into(imageView);
    }

    public void loadRoundImage(String imageUrl, final ImageView imageView, ImageLoaderListener loaderListener) {
        DrawableTypeRequest<String> loader = imageLoader.load(imageUrl);
        loadRoundImage(loader, imageView, loaderListener);
    }

    public void loadRoundImage(Uri imageUri, final ImageView imageView, ImageLoaderListener loaderListener) {
        DrawableTypeRequest<Uri> loader = imageLoader.load(imageUri);
        loadRoundImage(loader, imageView, loaderListener);
    }

    /**
     * asBitmap is required because setResource must receive a Bitmap for
     * RoundedBitmapDrawableFactory; center-cropping first keeps the circle filled for non-square
     * images.
     */
    private void loadRoundImage(DrawableTypeRequest<?> loader, final ImageView imageView, ImageLoaderListener loaderListener) {
        loader
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The super call keeps Glide's own error handling for the view; the
                        // listener is optional and may be null.
                        super.onLoadFailed(e, errorDrawable);
                        if (loaderListener != null) {
                            loaderListener.loadFailed();
                        }
                    }
        });

    }

    public void clear(ImageView imageView) {
        // Cancels any pending load for this view and releases its resource, so a recycled view
        // does not receive a stale image.
        Glide.clear(imageView);
    }

    public interface ImageLoaderListener {
        void loadFailed();
    }
}
