/*
 * Common contract for the converters in this package; DrawableBytesTranscoder composes two of
 * them.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * 将Resource中的资源转换成目标类型资源.比如Bitmap转byte[],Bitmap转BitmapDrawable等
 * @param <Z> 被转换的资源类型
 * @param <R> 目标资源类型
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * A null result means the input could not be converted.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);

}
