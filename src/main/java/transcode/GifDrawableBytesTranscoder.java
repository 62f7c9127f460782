/*
 * Returns the bytes in the GIF drawable's buffer rather than re-encoding its frames.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * 将GifDrawable资源转换为byte[]
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        // The bytes are read from the drawable's buffer through ByteBufferUtil.toBytes, and the
        // input resource is not recycled here.
        ByteBuffer gifData = toTranscode.get().getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(gifData));
    }
}
