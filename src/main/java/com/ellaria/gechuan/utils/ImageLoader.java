/*
 * The static factories each return a new loader, and each setter stores its choice and returns
 * this for chaining. Nothing reaches Glide until an into call, which picks the request manager,
 * applies model, placeholder and transformation in request(), and starts the load. When both a
 * fragment and a context are set, the fragment is used.
 */
package com.ellaria.gechuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

/**
 * A one-use description of an image load over Glide: where it runs (a context or a fragment),
 * what it loads (a url or a resource), its placeholder and transformation, and where it goes.
 * Without a source only the placeholder shows.
 */
public class ImageLoader {
    private Context context;
    private Fragment fragment;
    /**
     * Holds a url String or a boxed resource id, whichever was set last; it is null until load or
     * loadResource runs.
     */
    private Object model;
    /**
     * 0 means none, and then request() sets neither a placeholder nor an error image.
     */
    private int placeholder;
    private Transformation<Bitmap> transformation;
    private boolean asBitmap;

    /**
     * These factories are not a singleton: each call returns a new loader, so settings from one
     * load never carry into another.
     */
    public static ImageLoader getInstance() {
        return new ImageLoader();
    }

    public static ImageLoader with() {
        return new ImageLoader();
    }

    public static ImageLoader create() {
        return new ImageLoader();
    }

    public ImageLoader with(Context context) {
        this.context = context;
        return this;
    }

    public ImageLoader with(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public ImageLoader context(Context context) {
        return with(context);
    }

    public ImageLoader setContext(Context context) {
        return with(context);
    }

    public ImageLoader setFragment(Fragment fragment) {
        return with(fragment);
    }

    public ImageLoader load(String url) {
        model = url;
        return this;
    }

    public ImageLoader setUrl(String url) {
        return load(url);
    }

    public ImageLoader loadUrl(String url) {
        return load(url);
    }

    public ImageLoader loadResource(int resId) {
        model = resId;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageLoader setPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Loads a bitmap for a target instead of a drawable for a view. */
    public ImageLoader prepare() {
        asBitmap = true;
        return this;
    }

    public void into(ImageView view) {
        if (asBitmap) {
            // prepare() makes an ImageView load a decoded bitmap; otherwise Glide loads a
            // drawable.
            request(manager().asBitmap()).into(view);
        } else {
            request(manager().asDrawable()).into(view);
        }
    }

    public void into(Target<Bitmap> target) {
        // A Target always gets a bitmap, whether or not prepare() was called.
        request(manager().asBitmap()).into(target);
    }

    private RequestManager manager() {
        // The fragment wins over the context, so the load follows that fragment's lifecycle.
        return fragment != null ? Glide.with(fragment) : Glide.with(context);
    }

    private <T> RequestBuilder<T> request(RequestBuilder<T> builder) {
        builder = builder.load(model);
        if (placeholder != 0) {
            // The same image shows while loading and takes the place of a failed load.
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return transformation != null ? builder.transform(transformation) : builder;
    }
}
