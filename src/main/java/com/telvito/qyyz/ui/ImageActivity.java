/*
 * Generic image page driven only by two Intent extras; it injects nothing and makes no presenter
 * call, so there is no loading or reload step, and a missing title extra just leaves the header
 * blank.
 */
package com.telvito.qyyz.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.gdw.R;

import app.presenter.MainPresenter;

/**
 * Shows one image ("imgUrl") under a title ("title"), e.g. the group-buying rules.
 */
public class ImageActivity extends BaseActivity<MainPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.tvAction)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into((ImageView) findViewById(R.id.ivImage));
    }
}
