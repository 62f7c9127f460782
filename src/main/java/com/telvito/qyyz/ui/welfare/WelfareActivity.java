/*
 * Shows the welfare-centre screen by placing one WelfareFragment as the activity's whole content.
 */
package com.telvito.qyyz.ui.welfare;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts WelfareFragment, which holds the whole welfare-centre screen.
 */
public class WelfareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreated activity the fragment manager restores the fragment by itself, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WelfareFragment())
                    .commit();
        }
    }
}
