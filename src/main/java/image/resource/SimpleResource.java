/*
 * Wraps one non-null value as a Glide Resource that reports a fixed size of 1, does nothing on
 * recycle, and takes its resource class from the value's runtime class.
 */
package image.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T someValue) {
        value = Preconditions.checkNotNull(someValue);
    }

    @Override
    @NonNull
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // The runtime class can be a subclass of T; for example, an ArrayList held as a List
        // reports ArrayList.
        return (Class<T>) value.getClass();
    }
}
