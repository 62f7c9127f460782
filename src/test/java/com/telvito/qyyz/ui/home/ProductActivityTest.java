/*
 * Drives the box detail screen from its extra through to a purchase. It opens the goods preview
 * for the first prize, then goes through BoxDialog to NewNoteActivity with a post for one box.
 * Each step clicks a view and reads the intent that the screen then started, so the steps depend
 * on running in this order.
 */
package com.telvito.qyyz.ui.home;

import static com.telvito.qyyz.ui.CommodityActivityTest.frames;
import static com.telvito.qyyz.ui.CommodityActivityTest.waitFor;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.click;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startedScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.widget.dialog.BoxDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.store.UserSession;

/**
 * The legacy box detail: nothing in the app starts it and the router has no method for it, so it is
 * opened with the extra it reads ("boxData", a box of the home list).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    @After
    public void tearDown() {
        frames(); // the frame lets the looper's plain messages through, ButterKnife's click re-enable among them
        UserSession.getInstance().logout();
    }

    @Test
    public void aBoxShowsItsPriceAndPrizesAndBuys() {
        AppDriver.startApp();
        AppDriver.newAccount();
        // The box comes from the data manager with blockingFirst, so the test holds a real list
        // item. Its name, price and id are checked later against the screen and the post.
        BoxEntity shown = App.getInstance().getDataManager().getBox("1").blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("boxData", shown);
        ShadowChoreographer.setPaused(true); // the box image scales up and down without end, a frame each step
        ProductActivity box = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // Both the laid-out row count and the adapter count are waited for, because the next click
        // needs a child view to exist, not only the data.
        waitFor("the prizes", () -> box.rvProduct.getChildCount() > 0 && box.typeAdapter.getItemCount() > 0);
        assertEquals(shown.getName(), box.tvCurrent.getText().toString());
        // The amount label is the box price followed by "/个", so a price "9.90" reads "9.90/个".
        assertEquals(shown.getPrice() + "/个", box.tvAmount.getText().toString());

        click(box.rvProduct.getChildAt(0));
        Intent preview = startedScreen("the goods preview");
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is keyed by the id of the prize in adapter position 0, the same row that was
        // clicked, sent as an int extra.
        assertEquals(box.productAdapter.getItem(0).getId(), preview.getIntExtra("commodityId", 0));

        click(box.findViewById(R.id.btnOpen));
        // The dialog is found by its fragment tag "BoxDialog" and cast only once it exists.
        waitFor("the box dialog", () -> AppDriver.dialog(box, "BoxDialog") != null);
        BoxDialog dialog = (BoxDialog) AppDriver.dialog(box, "BoxDialog");
        RecyclerView params = dialog.requireView().findViewById(R.id.rvParam);
        waitFor("the open options", () -> params.getChildCount() > 0);
        // layoutBox is clicked only while the agreement toggle is unselected, so the test works
        // whether the dialog opens with it on or off.
        if (!dialog.toggleAgree.isSelected()) {
            click(dialog.requireView().findViewById(R.id.layoutBox));
        }
        // The first open option is chosen; the post it produces carries the box id as a string and
        // a count of "1".
        click(params.getChildAt(0));
        Intent note = startedScreen("the purchase screen");
        assertEquals(NewNoteActivity.class.getName(), note.getComponent().getClassName());
        NotePostEntity post = (NotePostEntity) note.getSerializableExtra("POST_DATA");
        assertEquals(String.valueOf(shown.getId()), post.getBoxId());
        assertEquals("1", post.getCount());
    }
}
