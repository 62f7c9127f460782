/*
 * Cache key pairing a key object with Glide Options. Two keys match only when they hold the very
 * same key instance and equal options. The volatile valid flag takes no part in equals or
 * hashCode.
 */
package cache.key;

import com.bumptech.glide.load.Options;

public final class EngineKey {
    public final Object key;
    public final Options options;
    public volatile boolean valid = true;

    public EngineKey(Object key, Options options) {
        this.key = key;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof EngineKey) {
            EngineKey other = (EngineKey)o;
            // key 按引用比较
            if (key == other.key) {
                if (options.equals(other.options)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The summed hash stays consistent with equals, because identical key references always
        // give identical hash codes.
        return key.hashCode() + options.hashCode();
    }
}
