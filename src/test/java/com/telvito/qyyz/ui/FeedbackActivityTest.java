/*
 * Checks the feedback form opened from the mine tab. The form is submitted three times: with no
 * type chosen, with a type but no text, and finally complete with two picked pictures. Each
 * attempt is checked by its toast. The last step reads back what the server recorded for the
 * logged-in phone. MineTabTest supplies the navigation and toast helpers, and its reset runs after
 * each test.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivityTest;
import com.telvito.qyyz.ui.setting.MineTabTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FeedbackActivityTest {

    @After
    public void reset() {
        // MineTabTest keeps state across tests, so it is reset after each one.
        MineTabTest.reset();
    }

    /**
     * A RecyclerView creates its rows only after measure and layout, so getChildAt returns null
     * until this runs. Measure spec 0 is UNSPECIFIED, and layout then gives the list 1000 by 2000
     * px.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void feedbackWithPicturesReachesTheServer() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, "意见反馈");
        FeedbackActivity feedback = MineTabTest.open("feedback");
        RecyclerView pics = feedback.findViewById(R.id.rvPic);

        // With no type chosen, submitting only gives the "please choose a feedback type" toast.
        feedback.findViewById(R.id.btnSubmit).performClick();
        MineTabTest.toastIs("请选择反馈类型");
        feedback.findViewById(R.id.selecttype).performClick();
        Dialog types = MineTabTest.dialog(R.id.rvlist);
        // The dialog's list needs its own layout pass before row 1 exists. Clicking that row's
        // subtitle selects "Orders".
        layout(types.findViewById(R.id.rvlist));
        ((RecyclerView) types.findViewById(R.id.rvlist)).getChildAt(1).findViewById(R.id.subtitle).performClick();
        AppDriver.waitUntil("the type chosen", () -> "Orders".equals(feedback.selecttype.getText().toString()));
        // With a type but no content, submit is refused with hint_feedback_toast.
        feedback.findViewById(R.id.btnSubmit).performClick();
        MineTabTest.toastIs(feedback.getString(R.string.hint_feedback_toast));

        ((EditText) feedback.findViewById(R.id.etContent)).setText("The box did not open");
        ((EditText) feedback.findViewById(R.id.etClient)).setText("Li");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("13912345678");
        // The three permissions are granted before the add cell is tapped, so the tap goes on to
        // picking.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        layout(pics);
        pics.getChildAt(0).performClick(); // the add cell
        // pick returns the two content URIs as the picker's result.
        ChangeHeaderUrlActivityTest.pick(feedback, Uri.parse("content://media/external/images/media/1"),
                Uri.parse("content://media/external/images/media/2"));
        assertEquals(3, pics.getAdapter().getItemCount()); // two pictures and the add cell
        feedback.findViewById(R.id.btnSubmit).performClick();
        MineTabTest.toastIs(feedback.getString(R.string.hint_commit_success));

        // The first complaint stored under the logged-in phone is the one just sent.
        String sent = AppDriver.server().complaints(UserSession.getInstance().getLoginEntity().getPhone()).get(0);
        // "[2 files]" counts the two pictures attached, followed by the typed content.
        assertTrue(sent, sent.startsWith("[2 files] The box did not open | ")); // the device details follow
    }
}
