/*
 * Generic single-method callback that hands one result of type T back to its caller.
 */
package callback;

public interface Callback<T> {
    void onResult(T result);
}
