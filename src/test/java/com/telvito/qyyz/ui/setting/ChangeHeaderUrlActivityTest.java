/*
 * Checks that an avatar chosen through the system content picker is uploaded and then stored both
 * in the session and on the server. pick() answers the picker for the user. It takes the
 * activity-for-result request the screen started, gives each image URI a readable three-byte
 * stream in the shadow content resolver, and returns RESULT_OK with those URIs. The test first
 * shows that cancelling the picker leaves the choose button in place, then picks one image and
 * saves it.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ChangeHeaderUrlActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    /** Answers the picker the screen opened (PictureSelector's system intent) with one picked image. */
    public static void pick(Activity screen, Uri... images) {
        // getNextStartedActivityForResult pops the request, so pick must be called once per picker
        // the screen opens, after the click that opened it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        for (Uri image : images) {
            // Each URI gets a stream so the content resolver can open it when the screen reads the
            // picked file; the bytes only need to be readable.
            shadowOf(App.getInstance().getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }
        // images must hold at least one URI. With three URIs, data carries the first, and the
        // ClipData starts with the first and then gets the second and third added, listing all
        // three in order.
        Intent data = new Intent().setData(images[0]);
        if (images.length > 1) {
            data.setClipData(android.content.ClipData.newRawUri("", images[0]));
            for (int i = 1; i < images.length; i++) {
                data.getClipData().addItem(new android.content.ClipData.Item(images[i]));
            }
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void thePickedAvatarIsUploadedAndSaved() {
        MainActivity main = MineTabTest.mine();
        main.findViewById(R.id.ivAvatars).performClick();
        ChangeHeaderUrlActivity change = MineTabTest.open("change avatar");
        change.findViewById(R.id.tvMenu).performClick(); // nothing picked yet: nothing is sent
        change.findViewById(R.id.enter).performClick();
        ShadowActivity.IntentForResult cancelled = shadowOf(change).getNextStartedActivityForResult();
        // RESULT_CANCELED with no data is the cancelled-picker case; the choose button must stay
        // visible afterwards so the user can try again.
        shadowOf(change).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, change.findViewById(R.id.enter).getVisibility());
        change.findViewById(R.id.enter).performClick();
        pick(change, Uri.parse("content://media/external/images/media/7"));
        // After a pick the screen swaps its buttons: tvMenu, which saves, shows and enter hides.
        assertEquals(View.VISIBLE, change.findViewById(R.id.tvMenu).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.enter).getVisibility());

        change.findViewById(R.id.tvMenu).performClick();
        AppDriver.waitUntil("the screen closes", change::isFinishing);
        String url = UserSession.getInstance().getLoginEntity().getHeaderUrl();
        assertTrue(url, url.contains("/upload/"));
        String phone = UserSession.getInstance().getLoginEntity().getPhone();
        // A fresh password login returns the same header URL, so the upload was stored on the
        // server, not only in the local session.
        assertEquals(url, App.getInstance().getDataManager().loginByPwd(phone, "pass1234").blockingFirst().getData().getHeaderUrl());
    }
}
