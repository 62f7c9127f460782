/*
 * Switches view v between VISIBLE and GONE on each click of open; isShow starts true, so the first
 * click hides it.
 */
package com.telvito.qyyz.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telvito.qyyz.gdw.R
import kotlinx.android.synthetic.main.activity_text_pay.*

class TextPayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_pay)

        // The listener closure keeps this flag across clicks, but it is lost when the activity is
        // recreated.
        var isShow=true

        open.setOnClickListener {

                isShow=!isShow

            v.visibility = if (isShow) View.VISIBLE else View.GONE

        }
    }
}
