/*
 * Shows a share image page in a WebView and lets the user send a rendered capture of it to one of
 * two share targets, save it to the gallery, or copy its link. The shareMode extra from the
 * launching Intent picks which preference URL is loaded (1 or 2). Sharing draws the whole WebView
 * into a bitmap on the main thread, writes it as a JPEG on an io thread, then hands it to
 * ShareUtils back on the main thread. After a share in mode 1, onResume asks the presenter for
 * share info, and loadShareState may then show a gift box. Opening that box leads through
 * loadShareGift and an SVGA animation to applyDiscount.
 */
package com.telvito.qyyz.ui;

import io.reactivex.rxjava3.functions.Function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.SharePresenter;

import com.blankj.utilcode.util.ClipboardUtils;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ShareContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.OpenBoxSVGA;
import com.telvito.qyyz.widget.plus.StatusBarPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.api2.BaseObserver;

import share.ShareUtils;

import app.store.AppPreferences;

import app.util.CacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 分享页面
 */
public class ShareActivity extends BaseActivity<SharePresenter> implements ShareContract.View,
        View.OnClickListener {
    public View layoutAbility;
    public WebView webView;
    /**
     * Both URLs are read from preferences once, when the activity instance is built, and serve
     * both for loading the page and for the copy-link action.
     */
    public final String urlSession = AppPreferences.getSurprisedShareImage();
    public final String urlTimeline = AppPreferences.getShareSeckillImage();

    public View layoutGift; //礼包
    public ImageView flashView;
    public View layoutBox;

    public View layoutOpen;
    public TextView quotaText, nameText, durationText;
    public ImageView useView;
    /**
     * Box opened by the coupon's use button; 0, the field default, means none is set yet, and
     * onClick then ignores ivUse.
     */
    public int targetId;
    public TextView descriptionText, showText;
    public DiscountEntity discount;

    /**
     * Read from the Intent in initEvents with default 0; 1 and 2 choose the page URL, and only 1
     * triggers the refresh in onResume.
     */
    public int shareMode;
    /**
     * Set when a share starts, so that coming back to this activity refreshes share info once.
     */
    public boolean refreshOnResume = false;
    /**
     * While true, the two share buttons and the back key do nothing; it is set in the box
     * animation callback and cleared at the end of applyDiscount.
     */
    public boolean shareLocked;
    /**
     * Shared by the session-share and download buttons, so a click on either within 1500 ms of the
     * last accepted click on either is ignored.
     */
    public long lastClickTime = 0;
    public OpenBoxSVGA svgaView;

    @Override
    public void initBeforeBindLayout() {
        // Lets WebView.draw render the whole document rather than only the visible viewport; it
        // runs before the layout is bound because the setting must be made before any WebView is
        // created.
        WebView.enableSlowWholeDocumentDraw();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initEvents() {
        initView();

        shareMode = getIntent().getIntExtra("shareMode", 0);

        // The action panel is made visible in onPageFinished, so the share actions appear only
        // once the page has loaded.
        layoutAbility.setVisibility(View.GONE);
        layoutGift.setVisibility(View.GONE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch the page again rather than reuse a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (layoutAbility != null) {
                    layoutAbility.setVisibility(View.VISIBLE);
                }
            }
        });

        // Any other mode loads no page.
        switch (shareMode) {
            case 1:
                webView.loadUrl(urlSession);
                break;
            case 2:
                webView.loadUrl(urlTimeline);
                break;
        }
        // The box-opening animation plays a single loop per star call.
        svgaView.setLoops(1);
    }

    public final void initView() {
        webView = findViewById(R.id.webView);
        layoutAbility = findViewById(R.id.layoutAbility);
        svgaView = findViewById(R.id.mSVGAKninghtood);
        layoutGift = findViewById(R.id.layoutGift);
        flashView = findViewById(R.id.ivFlash);
        layoutBox = findViewById(R.id.layoutBox);
        layoutOpen = findViewById(R.id.layoutOpen);
        quotaText = findViewById(R.id.tvQuota);
        nameText = findViewById(R.id.tvName);
        durationText = findViewById(R.id.tvDuration);
        useView = findViewById(R.id.ivUse);
        descriptionText = findViewById(R.id.tvDescription);
        showText = findViewById(R.id.tvShow);

        // Every clickable view here routes to onClick, which dispatches on the view id.
        findViewById(R.id.layoutBack).setOnClickListener(this);
        findViewById(R.id.layoutMask).setOnClickListener(this);
        findViewById(R.id.layoutSession).setOnClickListener(this);
        findViewById(R.id.layoutTimeline).setOnClickListener(this);
        findViewById(R.id.layoutDownload).setOnClickListener(this);
        findViewById(R.id.layoutLink).setOnClickListener(this);
        findViewById(R.id.layoutGift).setOnClickListener(this);
        findViewById(R.id.ivOpen).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.ivUse).setOnClickListener(this);
    }

    @Override
    public void loadShareState(boolean state) {
        if (state) {
            toast("分享成功");
            layoutGift.setVisibility(View.VISIBLE);
            layoutBox.setVisibility(View.VISIBLE);
            layoutOpen.setVisibility(View.GONE);
            useView.setVisibility(View.GONE);
            descriptionText.setText("恭喜获得惊喜盒子");
            showText.setVisibility(View.GONE);

            Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.sound_rotate);
            operatingAnim.setInterpolator(new LinearInterpolator());
            operatingAnim.setDuration(5000);
            flashView.startAnimation(operatingAnim);
        } else {
            toast("今日领取已达到上限");
        }
    }

    @Override
    public void loadShareGift(DiscountEntity data) {
        this.discount = data;
        svgaView.setVisibility(View.VISIBLE);
        layoutGift.setVisibility(View.GONE);
        svgaView.setClearsAfterStop(true);
        svgaView.star("openbox1.svga", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                shareLocked = true;
                svgaView.setVisibility(View.GONE);
                applyDiscount();
                svgaView.stopAnimation();
                svgaView.clearAnimation();
                svgaView.setClearsAfterStop(true);
                return null;
            }
        });
    }

    /**
     * Switches the gift panel from the box view to the coupon view. The amount is written only
     * when discountType is "1": an empty value shows "-", otherwise the value is shown at the
     * entity's text size. A null coupon only toasts, leaving the panel and shareLocked untouched.
     */
    public final void applyDiscount() {
        if(discount==null){
            toast("获取优惠券失败");
            return;
        }
        targetId = discount.getTargetId();
        svgaView.setVisibility(View.GONE);
        layoutGift.setVisibility(View.VISIBLE);
        layoutBox.setVisibility(View.GONE);
        layoutOpen.setVisibility(View.VISIBLE);
        useView.setVisibility(View.VISIBLE);
        descriptionText.setText("恭喜获得现金抵用券");
        showText.setVisibility(View.VISIBLE);
        if ("1".equals(discount.getDiscountType())) {
            String fee = discount.getDiscountVal();
            if (TextUtils.isEmpty(fee)) {
                quotaText.setText("-");
            } else {
                quotaText.setText(fee);
                quotaText.setTextSize(discount.getTextSize());
            }
        }
        nameText.setText(discount.getName());
        // Shows the validity range as begin date, " 至 ", end date.
        durationText.setText(discount.getBeginDate() + " 至 " + discount.getEndDate());
        // Releases the share buttons and back key that the animation callback locked.
        shareLocked = false;
    }

    @Override
    public void loadTargetBox(CaseEntity entity) {
        if (entity.getIsOnSale() == 1) {
            NavigationHelper.openCommodityNewTask(this, new BoxEntity(entity.getId(), entity.getName(), entity.getIcon(),
                    entity.getPrice(), entity.getLevelList()));
            finish();
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layoutBack) {
            ShareActivity.this.finish();
        } else if (id == R.id.layoutMask) {
            // Tapping the mask toggles the action panel.
            if (layoutAbility.getVisibility() == View.VISIBLE) {
                layoutAbility.setVisibility(View.GONE);
            } else{
                layoutAbility.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.layoutSession) {
            if (shareLocked){
                return;
            }
            // Example: with lastClickTime 10000, a click at 11000 (1000 ms later) is dropped,
            // while one at 11600 is accepted and becomes the new lastClickTime.
            long nowTime = new Date().getTime();
            if (nowTime - lastClickTime > 1500) {
                lastClickTime = nowTime;
                refreshOnResume = true;
                shareImage(1);
            }
        } else if (id == R.id.layoutTimeline) {
            if (shareLocked){
                return;
            }
            // Unlike the session button, this one has no 1500 ms throttle.
            refreshOnResume = true;
            shareImage(2);
        } else if (id == R.id.layoutDownload) {
            long time = new Date().getTime();
            if (time - lastClickTime > 1500) {
                // Download hides the panel, does not set refreshOnResume and passes type 0, which
                // saves to the gallery instead of sharing.
                layoutAbility.setVisibility(View.GONE);
                lastClickTime = time;
                shareImage(0);
            }
        } else if (id == R.id.layoutLink) {
            // Any mode other than 1 copies the mode-2 URL.
            if (shareMode == 1) {
                ClipboardUtils.copyText(urlSession);
            } else {
                ClipboardUtils.copyText(urlTimeline);
            }
            toast("已复制链接");
        } else if (id == R.id.ivOpen) {
            mPresenter.getShareGift();
        } else if (id == R.id.ivClose) {
            svgaView.setVisibility(View.GONE);
            layoutGift.setVisibility(View.GONE);
            flashView.clearAnimation();
        } else if (id == R.id.ivUse) {
            // targetId stays 0 until applyDiscount has run with a coupon.
            if (targetId == 0) return;
            mPresenter.getTargetBox(targetId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the request, so one share gives at most one refresh, and only
        // in mode 1.
        if (refreshOnResume) {
            refreshOnResume = false;
            if (shareMode == 1) {
                mPresenter.getShareInfo();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while the box animation has the screen locked.
        if (shareLocked) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
        // Stops the SVGA animation and clears its callback, along with the flash rotation.
        svgaView.stopAnimation(true);
        svgaView.setCallback(null);
        flashView.clearAnimation();
    }

    /**
     * Captures the WebView at its full scaled content height, then shares the capture for types 1
     * and 2 or saves it to the gallery for type 0.
     */
    public final void shareImage(final int shareType) {
        final float scale = webView.getScale();
        // A scale of 0 would give a zero height, which Bitmap.createBitmap rejects, so nothing is
        // captured.
        if (scale == 0) return;

        final int width = webView.getWidth();
        // getContentHeight is in CSS pixels, so it is multiplied by the zoom scale and rounded to
        // the nearest pixel: 1500 at scale 2.75 gives 4125.5, truncated to 4125.
        final int height = (int) ((webView.getContentHeight() * scale) + 0.5);

        // Drawing stays on the main thread, where views must be drawn; only the file write moves
        // to an io thread before the result returns to the main thread.
        Observable.just(scale).compose(bindToLife())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<Float, Bitmap>() {
                    @Override
                    public Bitmap apply(Float aFloat) throws Throwable {
                        // RGB_565 takes two bytes per pixel, half of ARGB_8888, which counts for a
                        // bitmap as tall as the page; any transparency is lost.
                        Bitmap webBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(webBitmap);
                        webView.draw(canvas);
                        return webBitmap;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap webBitmap) throws Throwable {
                        // The file is written for every type, but only type 0 also goes into the
                        // gallery; the same bitmap continues downstream for sharing.
                        saveShareImage(webBitmap, shareType);
                        return webBitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>(this, 1) {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (shareType == 1) {
                            ShareUtils.shareBitmap(ShareActivity.this.mActivity, 3, bitmap);
                        } else if (shareType == 2) {
                            ShareUtils.shareBitmap(ShareActivity.this.mActivity, 4, bitmap);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The saved toast comes in onComplete and only for the download type,
                        // which onSuccess does not share.
                        if (shareType == 0) {
                            ShareActivity.this.toast("已保存至相册");
                        }
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 30 into the cache directory and, for index 0, also
     * inserts it into MediaStore and broadcasts a media scan. Returns null when the cache path is
     * empty, and otherwise the File, even after an IOException, which is only logged.
     */
    public final File saveShareImage(Bitmap picBitmap, int index) {
        if (TextUtils.isEmpty(CacheManager.getInstance().getCachePath())) return null;

        // The name joins the cache path, the index and "shard.jpeg", such as 1shard.jpeg for type
        // 1, so each share type overwrites its own file on every call.
        String nowPath = CacheManager.getInstance().getCachePath() + index + "shard.jpeg";
        File tagFile = null;
        try {
            tagFile = new File(nowPath);
            if (!tagFile.exists()) {
                tagFile.getParentFile().mkdirs();
                tagFile.createNewFile();
            }

            FileOutputStream bos = new FileOutputStream(tagFile);
            picBitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.flush();
            bos.close();

            if (index == 0) {
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), nowPath, "奇遇宇宙", "奇遇宇宙分享图片");
                File file = new File(url);
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }

        } catch (IOException e) {
            Log.e("tag", "saveBitmap: " + e.getMessage());
        }

        return tagFile;
    }
}
