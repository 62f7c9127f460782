/*
 * Stand-in for AnyLayer's per.goweii.anylayer.dialog.DialogLayer, built over android.app.Dialog:
 * a full-screen translucent dialog window whose content view sits at the chosen gravity. A tap
 * outside the content dismisses it when cancelableOnTouchOutside (default true); the back key when
 * cancelableOnClickKeyBack (default true). No dim unless backgroundDimDefault() is called.
 */
package per.goweii.anylayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {

    private final Context context;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private boolean dim;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private boolean avoidStatusBar;
    private FrameLayout container;
    private Dialog dialog;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dim = true;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** true keeps the content clear of the status bar (fitsSystemWindows). */
    public DialogLayer avoidStatusBar(boolean avoid) {
        avoidStatusBar = avoid;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animatorCreator) {
        setAnimatorCreator(animatorCreator);
        return this;
    }

    @Override
    public DialogLayer bindData(DataBinder dataBinder) {
        super.bindData(dataBinder);
        return this;
    }

    @Override
    public DialogLayer onInitialize(OnInitializeListener listener) {
        super.onInitialize(listener);
        return this;
    }

    @Override
    public DialogLayer onDismissListener(OnDismissListener listener) {
        super.onDismissListener(listener);
        return this;
    }

    @Override
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        super.onClick(listener, viewIds);
        return this;
    }

    private FrameLayout container() {
        if (container == null) {
            container = new FrameLayout(context);
            container.setOnClickListener(v -> {
                if (cancelableOnTouchOutside) dismiss();
            });
        }
        return container;
    }

    @Override
    protected View createContent() {
        return layoutId == 0 ? null : LayoutInflater.from(context).inflate(layoutId, container(), false);
    }

    @Override
    protected void attach(View content) {
        if (dialog == null) {
            FrameLayout root = container();
            root.setFitsSystemWindows(avoidStatusBar);
            if (content != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
                params.gravity = gravity;
                content.setClickable(true);
                root.addView(content, params);
            }
            // Real AnyLayer adds a dialog layer's views to the activity's decor view; this stub
            // opens its own Dialog window instead, which Robolectric's ShadowDialog tracks.
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss();
                return true;
            });
            dialog.setOnDismissListener(d -> onDetached());
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (dim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.6f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    @Override
    protected void detach() {
        if (dialog != null) dialog.dismiss();
    }
}
