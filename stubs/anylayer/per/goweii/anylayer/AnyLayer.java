/*
 * Stand-in for AnyLayer (per.goweii.anylayer.AnyLayer): the two factories the app uses, a dialog
 * layer (over android.app.Dialog) and a popup layer anchored to a view (over PopupWindow).
 */
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public final class AnyLayer {

    private AnyLayer() {
    }

    /** context must be an Activity, since the layer is a dialog window. */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }

    public static PopupLayer popup(View target) {
        return new PopupLayer(target);
    }
}
