/*
 * Shows an award in one of two ways: a GiftDialog fragment hosted by an activity or fragment, or
 * an AnyLayer dialog built from a layout. For the layer, bindGiftView fills the name and icon
 * views and wires the draw button to onDrawClick. onDrawClick closes the layer before running the
 * caller's listener.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.GiftDialog;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class GiftDialogHelper {

    public static void onDrawClick(Layer layer, View.OnClickListener listener, View v) {
        // The layer is dismissed first, so it closes even when no listener is given.
        layer.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public static void bindGiftView(String name, String icon, View.OnClickListener listener, Layer layer) {
        TextView awardNameText = layer.getView(R.id.tv_award_name);
        ImageView awardIconImg = layer.getView(R.id.iv_award_icon);
        TextView drawAwardText = layer.getView(R.id.tv_draw_award);
        awardNameText.setText(name);
        com.bumptech.glide.Glide.with(awardIconImg).load(icon).into(awardIconImg);
        drawAwardText.setOnClickListener(v -> onDrawClick(layer, listener, v));
    }

    public static void showGiftDialog(Object object, String description, String icon) {
        showGiftDialog(object, description, icon, null);
    }

    /**
     * Accepts a FragmentActivity or a Fragment, and for any other object the dialog is built but
     * never shown. A fragment hosts the dialog in its child fragment manager, and the caller's
     * class name serves as the fragment tag.
     */
    public static void showGiftDialog(Object object, String description, String icon, BaseDialog.OnCancelListener onCancelListener) {
        BaseDialog baseDialog = GiftDialog.getInstance(description, icon);
        baseDialog.setOnCancelListener(onCancelListener);
        FragmentManager supportFragmentManager = null;
        if (object instanceof FragmentActivity) {
            supportFragmentManager = ((FragmentActivity) object).getSupportFragmentManager();
        } else if (object instanceof Fragment) {
            supportFragmentManager = ((Fragment) object).getChildFragmentManager();
        }
        if (supportFragmentManager != null) {
            baseDialog.show(supportFragmentManager, object.getClass().getName());
        }
    }

    /**
     * Touching outside does not dismiss this dialog, which leaves the draw button wired in
     * bindGiftView as its way to close.
     */
    public static void showGiftLayer(Context context, String awardName, String awardIcon, final View.OnClickListener clickListener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_group_booking_draw_award)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .backgroundDimDefault()
                .bindData(dlg -> bindGiftView(awardName, awardIcon, clickListener, dlg))
                .show();
    }
}
