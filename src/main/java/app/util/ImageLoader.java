/*
 * Wraps Glide requests that load into an ImageView with static helpers that differ in placeholder,
 * error image, sizing, memory caching and transformation. Many helpers first drop the call when
 * the URL is empty or the view is null. They then branch on whether the URL starts with the CDN
 * prefix: such URLs get an x-oss-process resize query for the target width and height, and the
 * decode is overridden to that size. Short overloads delegate down a chain, e.g.
 * loadSizedContextImage to loadCachedImage to loadImageWithFallback. Most requests keep source
 * bytes on disk with DiskCacheStrategy.DATA.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import callback.ListenCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {
    public static String getResourceUri(int resId) {
        Resources resources = App.getInstance().getResources();
        String resourceUri = Uri.parse("android.resource://"
                + resources.getResourcePackageName(resId)
                + "/" + resources.getResourceTypeName(resId)
                + "/" + resources.getResourceEntryName(resId)).toString();
        return resourceUri;
    }

    public static void loadActivityImage(Activity activity, ImageView imageView, String url) {
        // Skips loading once the activity is finishing, so no request starts for a closing screen;
        // memory caching is bypassed while source bytes stay on disk.
        if (!activity.isFinishing()) {
            Glide.with(activity).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    public static void loadContextImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        }
    }

    public static void loadPlaceholderImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            // The app logo shows while loading and again if the load fails.
            Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.ic_logo).placeholder(R.drawable.ic_logo).into(imageView);
        }
    }

    /**
     * Only the view is null-checked, and empty or non-CDN URLs load as given. A CDN URL with width
     * 200 and height 100 gets ?x-oss-process=image/resize,m_lfit,h_100,w_200 appended and is
     * decoded at 200 by 100.
     */
    public static void loadThumbnailActivity(Activity activity, ImageView imageView, String url, int placeholderRes, int width, int height) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || !url.startsWith("https://cdn.example/")) {
            Glide.with(activity).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(placeholderRes).into(imageView);
        } else {
            // the storage server scales the image before sending it
            Glide.with(activity).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(placeholderRes).override(width, height).into(imageView);
        }
    }

    public static void loadThumbnailContext(Context context, ImageView imageView, String url, int placeholderRes, int width, int height) {
        if (imageView == null) {
            return;
        }
        // This prefix check has no trailing slash, so it accepts any URL that begins with that
        // text.
        if (TextUtils.isEmpty(url) || !url.startsWith("https://cdn.example")) {
            Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(placeholderRes).into(imageView);
        } else {
            // Unlike the other branch, this request omits the diskCacheStrategy(DiskCacheStrategy.DATA) option.
            Glide.with(context).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(true).placeholder(placeholderRes).error(placeholderRes).override(width, height).into(imageView);
        }
    }

    public static void loadImageNoPlaceholder(Context context, ImageView imageView, String url) {
        if (context != null) {
            // Plain load with Glide's default caching, no placeholder, no size override and no
            // check on the view.
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Keeps memory caching on and rounds corners by radius pixels through a bitmap transform. Only
     * CDN URLs get the resize query and size override; other images are rounded at whatever size
     * Glide decodes them for the view.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes, int radius, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.startsWith("https://cdn.example/")) {
            Glide.with(context).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(errorRes).override(width, height).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
        } else {
            Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(errorRes).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
        }
    }

    /**
     * Square case: size serves as both width and height.
     */
    public static void loadSquareImage(Activity activity, ImageView imageView, String url, int size) {
        loadSizedImage(activity, imageView, url, size, size);
    }

    /**
     * Both branches override to width by height, so non-CDN images are also decoded at that size.
     * No placeholder or error drawable is set.
     */
    public static void loadSizedImage(Activity activity, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.startsWith("https://cdn.example/")) {
            Glide.with(activity).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(width, height).into(imageView);
        } else {
            Glide.with(activity).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(width, height).into(imageView);
        }
    }

    /**
     * Loads a drawable resource decoded at size by size pixels; neither the context nor the view
     * is checked.
     */
    public static void loadResourceImage(Context context, ImageView imageView, @DrawableRes int resId, int size) {
        Glide.with(context).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(size, size).into(imageView);
    }

    /**
     * A null listener means the load runs with no completion callback.
     */
    public static void loadImageWithListenerNull(Context context, ImageView imageView, String url) {
        loadImageWithCallback(context, imageView, url, null);
    }

    public static void loadSquareContextImage(Context context, ImageView imageView, String url, int size) {
        loadSizedContextImage(context, imageView, url, size, size);
    }

    public static void loadSizedContextImage(Context context, ImageView imageView, String url, int width, int height) {
        // Passes cacheImage true, so memory caching stays on, and no placeholder.
        loadCachedImage(context, imageView, url, width, height, true);
    }

    /**
     * cacheImage is passed inverted to skipMemoryCache, so true enables caching and false skips it.
     */
    public static void loadPlaceholderSizedImage(Context context, ImageView imageView, String url, @DrawableRes int placeholderRes, int width, int height, boolean cacheImage) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // placeholderRes serves as both loading and error drawable, and both branches override to
        // width by height.
        if (url.startsWith("https://cdn.example/")) {
            Glide.with(context).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(!cacheImage).error(placeholderRes).placeholder(placeholderRes).diskCacheStrategy(DiskCacheStrategy.DATA).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(url).skipMemoryCache(!cacheImage).error(placeholderRes).placeholder(placeholderRes).diskCacheStrategy(DiskCacheStrategy.DATA).override(width, height).into(imageView);
        }
    }

    public static void loadCachedImage(Context context, ImageView imageView, String url, int width, int height, boolean cacheImage) {
        // Placeholder 0 selects the branch of loadImageWithFallback that sets no placeholder.
        loadImageWithFallback(context, imageView, url, width, height, cacheImage, 0);
    }

    /**
     * Branch order matters: a CDN URL always takes the resize branch and ignores placeholder.
     * Other URLs use placeholder only when it is non-zero, since 0 is never a valid resource id.
     */
    public static void loadImageWithFallback(Context context, ImageView imageView, String url,
                                             int width, int height, boolean cacheImage,
                                             @DrawableRes int placeholder) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        if (url.startsWith("https://cdn.example/")) {
            String optimizedUrl = url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width;
            Glide.with(context)
                    .load(optimizedUrl)
                    .skipMemoryCache(!cacheImage)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(width, height)
                    .into(imageView);
        } else if (placeholder != 0) {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(!cacheImage)
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(width, height)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(!cacheImage)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(width, height)
                    .into(imageView);
        }
    }

    /**
     * Calls listener.onListen() on success and on failure alike, so callers learn that the request
     * ended but not how. Both callbacks return false, so Glide still puts the drawable or error
     * state on the view itself.
     */
    public static void loadImageWithCallback(Context context, ImageView imageView, String url, ListenCallback listener) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onListen();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onListen();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Square case: width and height both take size.
     */
    public static void loadCroppedImage(Context context, ImageView imageView, String url, int size, @DrawableRes int placeholderRes) {
        loadCroppedPlaceholderImage(context, imageView, url, size, size, placeholderRes);
    }

    /**
     * No crop transformation is requested here. Only CDN URLs get a size override; other URLs load
     * at Glide's default size, with placeholderRes for both loading and error.
     */
    public static void loadCroppedPlaceholderImage(Context context, ImageView imageView, String url, int width, int height, @DrawableRes int placeholderRes) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.startsWith("https://cdn.example/")) {
            Glide.with(context).load(url + "?x-oss-process=image/resize,m_lfit,h_" + height + ",w_" + width).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(placeholderRes).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholderRes).error(placeholderRes).into(imageView);
        }
    }

    /**
     * For a CDN URL the server is asked for a square, e.g. size 80 appends h_80,w_80. The other
     * branch relies on override alone before the circle crop.
     */
    public static void loadCircleCroppedImage(Context context, ImageView imageView, String url, int size, boolean cacheImage) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.startsWith("https://cdn.example/")) {
            // circleCrop() applies Glide's circle crop after sizing to size by size.
            Glide.with(context).load(url + "?x-oss-process=image/resize,m_lfit,h_" + size + ",w_" + size).skipMemoryCache(!cacheImage).diskCacheStrategy(DiskCacheStrategy.DATA).override(size, size).circleCrop().into(imageView);
        } else {
            Glide.with(context).load(url).skipMemoryCache(!cacheImage).diskCacheStrategy(DiskCacheStrategy.DATA).override(size, size).circleCrop().into(imageView);
        }
    }
}
