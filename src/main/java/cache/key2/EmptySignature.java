/*
 * Provides a Glide Key that writes nothing into the disk cache digest, shared through the single
 * EMPTY instance that getInstance returns.
 */
package cache.key2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    @Override public void
    updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

    public static final EmptySignature EMPTY = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
