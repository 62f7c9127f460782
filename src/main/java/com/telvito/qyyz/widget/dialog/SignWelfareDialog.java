/*
 * Shows a sign-in reminder from a ClockEntity: a background image, a progress bar toward the next
 * level and a sentence naming the next payment amount. checkShow decides whether to show it,
 * attaches the listeners and shows it. initEvents then fills the views. Closing or cancelling
 * reports back through the ListenCallback set by setOnDismissListener. The entity and listeners
 * live only in fields, so they must be set before showing.
 */
package com.telvito.qyyz.widget.dialog;

import callback.ListenCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.gdw.R;
import com.luck.picture.lib.tools.ToastUtils;

import app.util.ImageLoader;

import app.store.AppPreferences;

/**
 * @Description 签到：福利提醒
 */
public class SignWelfareDialog extends BaseDialog {
    @BindView(R.id.dsw_progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.dsw_pro_text)
    public TextView progressText;
    @BindView(R.id.dsw_content)
    public TextView contentTv;
    @BindView(R.id.dsw_bg_image)
    public ImageView bgImage;
    @BindView(R.id.dsw_content_layout)
    public View contentLayout;

    private ClockEntity clockEntity;
    private ListenCallback onDismissListener;

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_notice;
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    /**
     * clockEntity must be non-null, and nothing is shown unless clockEntity.isCanOpen() is true. A
     * stored background image is also required; without one, only a toast appears. The caller's
     * onCancelListener may be null.
     */
    public static void checkShow(ClockEntity clockEntity, Activity activity, FragmentManager fragmentManager, OnCancelListener onCancelListener) {
        if (clockEntity.isCanOpen()) {
            // 获取签到页面的背景图，为空则不显示
            String signImage = AppPreferences.getSignEmptyImages();
            if (TextUtils.isEmpty(signImage)) {
                ToastUtils.s(App.getInstance(), "获取弹窗背景图失败");
            } else {
                SignWelfareDialog signWelfareDialog = new SignWelfareDialog();
                // 关闭弹窗监听
                signWelfareDialog.setOnDismissListener(new ListenCallback() {
                    @Override
                    public void onListen() {
                        if (onCancelListener != null)
                            onCancelListener.onCancel();
                    }
                });
                signWelfareDialog.setData(clockEntity);
                signWelfareDialog.setOnCancelListener(() -> {
                    signWelfareDialog.dismiss();
                    if (onCancelListener != null)
                        onCancelListener.onCancel();
                });
                signWelfareDialog.show(fragmentManager, "SignWelfareDialog");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvents() {
        // Recreated by the system without data or listeners: close instead of showing empty.
        if (clockEntity == null) {
            dismiss();
            return;
        }
        // Cancelling the dialog reports through the same onDismissListener as the close button.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                if (onDismissListener != null)
                    onDismissListener.onListen();
            }
        });

        // 获取签到页面的背景图，为空则不显示
        String signImage = AppPreferences.getSignEmptyImages();
        if (!TextUtils.isEmpty(signImage)) {
            // contentLayout is shown only once the background image loads. The null check covers a
            // callback that arrives after unbind has cleared the field.
            ImageLoader.loadImageWithCallback(App.getInstance(), bgImage, signImage, new ListenCallback() {
                @Override
                public void onListen() {
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        int nextLevelRate = clockEntity.getNextLevelRate();
        // The rate feeds the bar directly and is shown as a percent; for example, 40 gives
        // progress 40 and the text 40%.
        progressBar.setProgress(nextLevelRate);
        progressText.setText(nextLevelRate + "%");

        if (!TextUtils.isEmpty(clockEntity.getLevelDialogText())) {
            String levelDialogText = clockEntity.getLevelDialogText();
            try {
                // Keeps the text before the first ${ and after the last }, and puts the next
                // payment amount, in orange, between them. For example, Pay ${m} more with amount
                // 50 becomes Pay 50 more, with 50 coloured. Text without ${ makes substring throw,
                // and the catch leaves contentTv unchanged.
                String startStr = levelDialogText.substring(0, levelDialogText.indexOf("${"));
                String endStr = levelDialogText.substring(levelDialogText.lastIndexOf("}") + 1);
                String textName = startStr + "<font color='#ff8827'>" + clockEntity.getNextPayMoneyInt() + "</font>" + endStr;
                contentTv.setText(Html.fromHtml(textName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            contentTv.setText("");
        }
    }

    @OnClick({R.id.dsw_close_btn})
    public void onViewClicked(View view) {
        // The caller is notified before the dialog is dismissed.
        if (view.getId() == R.id.dsw_close_btn) {
            if (onDismissListener != null)
                onDismissListener.onListen();
            dismiss();
        }
    }

    public void setData(ClockEntity clockEntity) {
        this.clockEntity = clockEntity;
    }

    public void setOnDismissListener(ListenCallback onListener) {
        onDismissListener = onListener;
    }
}
