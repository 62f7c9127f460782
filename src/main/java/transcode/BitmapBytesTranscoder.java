/*
 * Compresses the bitmap held by a Glide resource into a byte array, with the format and quality
 * fixed at construction.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * 将bitmap压缩成指定格式的byte[]
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat;
    /**
     * Passed straight to Bitmap.compress, which takes 0 to 100; PNG, being lossless, ignores it.
     */
    public final int                   quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality        = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resource.get().compress(compressFormat, quality, outputStream);
        // The bitmap resource is recycled once its bytes are written, so the caller must not use
        // it after transcode returns.
        resource.recycle();
        return new BytesResource(outputStream.toByteArray());
    }
}
