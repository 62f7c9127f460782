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

import per.goweii.anylayer.a_2;
import per.goweii.anylayer.d_2;

public class GiftDialogHelper {

    /**
     * Dismisses the layer before running the caller's click handler.
     */
    public static void onDrawClick(d_2 dlg, View.OnClickListener l, View v) {
        dlg.m();
        if (l != null) {
            l.onClick(v);
        }
    }

    public static void bindGiftView(String n, String h, View.OnClickListener l, d_2 dlg) {
        TextView awardNameText = dlg.r(R.id.tv_award_name);
        ImageView awardIconImg = dlg.r(R.id.iv_award_icon);
        TextView drawAwardText = dlg.r(R.id.tv_draw_award);
        awardNameText.setText(n);
        com.bumptech.glide.b_2.v(awardIconImg).k(h).s0(awardIconImg);
        // The listener may be null, in which case tapping only closes the layer.
        drawAwardText.setOnClickListener(vw -> onDrawClick(dlg, l, vw));
    }

    public static void showGiftDialog(Object object, String str, String str2) {
        showGiftDialog(object, str, str2, null);
    }

    /**
     * Nothing is shown unless the host is a FragmentActivity or a Fragment.
     */
    public static void showGiftDialog(Object object, String str, String str2, BaseDialog.OnCancelListener onCancelListener) {
        BaseDialog baseDialog = GiftDialog.getInstance(str, str2);
        baseDialog.setOnCancelListener(onCancelListener);
        FragmentManager supportFragmentManager = null;
        if (object instanceof FragmentActivity) {
            supportFragmentManager = ((FragmentActivity) object).getSupportFragmentManager();
        } else if (object instanceof Fragment) {
            supportFragmentManager = ((Fragment) object).getChildFragmentManager();
        }
        if (supportFragmentManager != null) {
            // The host class name is used as the tag.
            baseDialog.show(supportFragmentManager, object.getClass().getName());
        }
    }

    public static void showGiftLayer(Context context, String awardName, String awardIcon, final View.OnClickListener clickListener) {
        a_2.a(context)
                .B0(R.layout.dialog_group_booking_draw_award)
                .G0(Gravity.CENTER)
                .z0(false)
                .x0()
                .j(dlg -> bindGiftView(awardName, awardIcon, clickListener, dlg))
                .W();
    }
}
