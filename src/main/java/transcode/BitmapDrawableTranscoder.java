/*
 * Wraps a decoded bitmap resource in a LazyBitmapDrawableResource bound to the given Resources, so
 * it can be used as a BitmapDrawable.
 */
package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

/**
 * 将Bitmap转成BitmapDrawable
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // A null Resources fails at construction with NullPointerException rather than at the
        // first transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource,
                                              @NonNull Options      options) {
        // The input resource is handed to the wrapper and is not recycled here.
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
