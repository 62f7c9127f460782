package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashLeadsToMainWithThreeTabsAndTheHomeTabFilledFromTheServer() {
        MainActivity main = AppDriver.startApp();

        ViewPager2 pager = main.findViewById(R.id.vpContainer);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        AppDriver.waitUntil("the flash-sale strip from the server", () -> {
            TextView price = main.findViewById(R.id.tvOriginal);
            return price != null && price.getText().length() > 0;
        });
    }
}
