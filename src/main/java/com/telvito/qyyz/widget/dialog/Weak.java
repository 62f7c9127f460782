/*
 * Each proxy method wraps a listener in a lambda that holds it through a WeakReference and
 * forwards the call only while the listener is still reachable. Once the listener has been
 * collected, the call does nothing. The three overloads differ only in the listener type they
 * wrap.
 */
package com.telvito.qyyz.widget.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Wraps dialog listeners so the dialog holds them only weakly and cannot keep their owner (often
 * an activity) alive; the owner must keep its own reference. A null listener stays null.
 */
public final class Weak {

    /**
     * The class has only static methods and is never instantiated.
     */
    private Weak() {
    }

    public static DialogInterface.OnCancelListener proxy(DialogInterface.OnCancelListener listener) {
        if (listener == null) {
            return null;
        }
        WeakReference<DialogInterface.OnCancelListener> reference = new WeakReference<>(listener);
        return dialog -> {
            // The listener is read once into a local, so it cannot be collected between the null
            // check and the call.
            DialogInterface.OnCancelListener target = reference.get();
            if (target != null) {
                target.onCancel(dialog);
            }
        };
    }

    public static DialogInterface.OnDismissListener proxy(DialogInterface.OnDismissListener listener) {
        if (listener == null) {
            return null;
        }
        WeakReference<DialogInterface.OnDismissListener> reference = new WeakReference<>(listener);
        return dialog -> {
            DialogInterface.OnDismissListener target = reference.get();
            if (target != null) {
                target.onDismiss(dialog);
            }
        };
    }

    public static DialogInterface.OnShowListener proxy(DialogInterface.OnShowListener listener) {
        if (listener == null) {
            return null;
        }
        WeakReference<DialogInterface.OnShowListener> reference = new WeakReference<>(listener);
        return dialog -> {
            DialogInterface.OnShowListener target = reference.get();
            if (target != null) {
                target.onShow(dialog);
            }
        };
    }
}
