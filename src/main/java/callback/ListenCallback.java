/*
 * Argument-free listener whose implementer runs onListen when the signalled event happens.
 */
package callback;

/**
 * A signal with no result: an image finished loading (or failed), a dialog went away.
 */
public interface ListenCallback {
    void onListen();
}
