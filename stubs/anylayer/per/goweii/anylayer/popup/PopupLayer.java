/*
 * Stand-in for AnyLayer's per.goweii.anylayer.popup.PopupLayer, built over PopupWindow: its content
 * view, as wide as the screen, shown below the target view after setGravity() (a drop-down), or
 * centred on the target's window otherwise. Outside taps (setCancelableOnTouchOutside) and the back
 * key (setCancelableOnKeyDown) dismiss it; both default to true.
 */
package per.goweii.anylayer.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import per.goweii.anylayer.Layer;

public class PopupLayer extends Layer {

    private final View target;
    private int layoutId;
    private boolean dropDown;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnKeyDown = true;
    private PopupWindow popupWindow;

    public PopupLayer(View target) {
        this.target = target;
    }

    public PopupLayer setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public PopupLayer setAnimator(AnimatorCreator animatorCreator) {
        setAnimatorCreator(animatorCreator);
        return this;
    }

    public PopupLayer setCancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    /** Shows the popup just below the target view. */
    public PopupLayer setGravity() {
        dropDown = true;
        return this;
    }

    public PopupLayer setCancelableOnKeyDown(boolean cancelable) {
        cancelableOnKeyDown = cancelable;
        return this;
    }

    public PopupLayer setDismissListener(OnVisibleChangeListener listener) {
        setOnVisibleChangeListener(listener);
        return this;
    }

    /** Sets the data binder (called on every show) and returns this layer. */
    public PopupLayer build(DataBinder dataBinder) {
        bindData(dataBinder);
        return this;
    }

    @Override
    protected View createContent() {
        return layoutId == 0 ? null
                : LayoutInflater.from(target.getContext()).inflate(layoutId, new FrameLayout(target.getContext()), false);
    }

    @Override
    protected void attach(View content) {
        if (popupWindow == null) {
            // Real AnyLayer builds a popup layer from views in the decor view too; here it is a
            // PopupWindow, focusable when cancelableOnKeyDown, so that the back key dismisses it.
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelableOnKeyDown);
            popupWindow.setOutsideTouchable(cancelableOnTouchOutside);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(this::onDetached);
        }
        if (dropDown) {
            popupWindow.showAsDropDown(target);
        } else {
            popupWindow.showAtLocation(target, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void detach() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
