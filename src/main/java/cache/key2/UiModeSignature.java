/*
 * Combines the app version key with the current night-mode bits so cached resources differ between
 * light and dark themes. create reads both from the Context, and the digest, equals and hashCode
 * all use both parts.
 */
package cache.key2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 将应用版本签名与当前夜间模式位组合成缓存键
 */
public final class UiModeSignature implements Key {

    public final int uiMode;
    public final Key wrapped;

    public UiModeSignature(int uiMode, Key wrapped) {
        this.uiMode = uiMode;
        this.wrapped = wrapped;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key signature = AppVersionSignature.getSignature(context);
        // Only the night bits are kept: a night configuration leaves UI_MODE_NIGHT_YES (0x20),
        // whatever the UI mode type bits are.
        int uiMode =
                context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
        // The wrapped key is hashed first, then uiMode as four big-endian bytes, so 0x20 adds 00
        // 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && wrapped.equals(other.wrapped);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrapped, uiMode);
    }
}
