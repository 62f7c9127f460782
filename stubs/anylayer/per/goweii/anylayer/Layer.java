/*
 * Stand-in for AnyLayer's per.goweii.anylayer.Layer: what dialog and popup layers share. The
 * content view is inflated from its layout on first use (getView or show). show() calls the
 * initialize listeners once, then the data binder and the click listeners on every show, then the
 * in animator; dismiss(true) runs the out animator before the window goes. Each OnDismissListener added
 * hears onDismissing when dismissal starts and onDismissed once the window is gone, whichever way it went.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    private View content;
    private boolean initialized;
    private boolean showing;
    private DataBinder dataBinder;
    private final List<OnDismissListener> onDismissListeners = new ArrayList<>();
    private OnVisibleChangeListener onVisibleChangeListener;
    private AnimatorCreator animatorCreator;
    private final List<OnInitializeListener> onInitializeListeners = new ArrayList<>();
    private final List<ClickBinding> clickBindings = new ArrayList<>();

    /** Inflates the content view, or returns null when no layout was given. */
    protected abstract View createContent();

    /** Puts the content view on screen. */
    protected abstract void attach(View content);

    /** Takes the window down; the subclass then calls onDetached(). */
    protected abstract void detach();

    protected final View content() {
        if (content == null) content = createContent();
        return content;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = content();
        return view == null ? null : (V) view.findViewById(id);
    }

    public Layer bindData(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public Layer onInitialize(OnInitializeListener listener) {
        onInitializeListeners.add(listener);
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        onDismissListeners.add(listener);
        return this;
    }

    /** Clicks on the views with these ids go to listener (the layer stays open). */
    public Layer onClick(OnClickListener listener, int... viewIds) {
        clickBindings.add(new ClickBinding(listener, viewIds));
        return this;
    }

    protected void setAnimatorCreator(AnimatorCreator animatorCreator) {
        this.animatorCreator = animatorCreator;
    }

    protected void setOnVisibleChangeListener(OnVisibleChangeListener listener) {
        this.onVisibleChangeListener = listener;
    }

    public boolean isShow() {
        return showing;
    }

    public void show() {
        if (showing) return;
        View view = content();
        if (!initialized) {
            initialized = true;
            for (OnInitializeListener listener : onInitializeListeners) listener.onInit(this);
        }
        if (dataBinder != null) dataBinder.bindData(this);
        for (ClickBinding binding : clickBindings) {
            for (int id : binding.viewIds) {
                View target = getView(id);
                if (target != null) target.setOnClickListener(v -> binding.listener.onClick(this, v));
            }
        }
        showing = true;
        attach(view);
        if (onVisibleChangeListener != null) onVisibleChangeListener.onShow(this);
        Animator in = animatorCreator == null || view == null ? null : animatorCreator.createInAnimator(view);
        if (in != null) in.start();
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!showing) return;
        showing = false;
        for (OnDismissListener listener : new ArrayList<>(onDismissListeners)) listener.onDismissing(this);
        Animator out = !withAnim || animatorCreator == null || content == null ? null : animatorCreator.createOutAnimator(content);
        if (out == null) {
            detach();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach();
            }
        });
        out.start();
    }

    /** Called by the subclass when its window is gone, also when it went without dismiss(). */
    protected final void onDetached() {
        if (showing) {
            showing = false;
            for (OnDismissListener listener : new ArrayList<>(onDismissListeners)) listener.onDismissing(this);
        }
        for (OnDismissListener listener : new ArrayList<>(onDismissListeners)) listener.onDismissed(this);
        if (onVisibleChangeListener != null) onVisibleChangeListener.onDismiss(this);
    }

    private static final class ClickBinding {
        final OnClickListener listener;
        final int[] viewIds;

        ClickBinding(OnClickListener listener, int[] viewIds) {
            this.listener = listener;
            this.viewIds = viewIds;
        }
    }

    public interface DataBinder {
        void bindData(@NonNull Layer layer);
    }

    public interface OnInitializeListener {
        void onInit(@NonNull Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(@NonNull Layer layer);

        void onDismissed(@NonNull Layer layer);
    }

    public interface OnVisibleChangeListener {
        void onShow(@NonNull Layer layer);

        void onDismiss(@NonNull Layer layer);
    }

    public interface OnClickListener {
        void onClick(@NonNull Layer layer, @NonNull View view);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(@NonNull View target);

        Animator createOutAnimator(@NonNull View target);
    }
}
