/*
 * Dispatches on the runtime class of the drawable: bitmap drawables go to the bitmap transcoder,
 * GIF drawables to the GIF transcoder, and anything else yields null. The caller supplies both
 * delegates, so the output depends on them; with BitmapBytesTranscoder's defaults, for example, a
 * bitmap comes back as JPEG bytes.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * 将Drawable转换成byte[]
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool                  bitmapPool;//Bitmap的资源回收池
    public final ResourceTranscoder<Bitmap, byte[]>   bitmapTranscoder;//将Bitmap资源转成byte[]
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;//将GifDrawable资源转成byte[]

    public DrawableBytesTranscoder(@NonNull BitmapPool                  bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]>   bitmapTranscoder,
                                   @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool        = bitmapPool;
        this.bitmapTranscoder  = bitmapTranscoder;
        this.gifTranscoder     = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        //根据Drawable是属于哪个类型进行分别转换
        final Drawable drawable = toTranscode.get();
        if(drawable instanceof BitmapDrawable){
            // The bitmap is rewrapped as a BitmapResource tied to bitmapPool, so when the bitmap
            // transcoder recycles it the bitmap goes back to that pool.
            Resource<Bitmap> bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        }
        else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        }
        // Any other drawable type has no byte form here and gets null.
        return null;
    }

    // Unchecked cast; the caller has already checked that the drawable is a GifDrawable
    @NonNull
    public static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> toTranscode) {
        // The cast goes through Resource<?> because Java rejects a direct cast between the two
        // parameterized types. Nothing is checked at runtime.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
