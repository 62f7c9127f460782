/*
 * Collects a feedback form (type, description, client, contact, optional serial and up to three
 * pictures) and passes it to the presenter. initEvents wires a live length counter, a three-column
 * picture grid and a bottom-list type picker. The grid adapter's list is the shared state: chosen
 * pictures (item type 2), then at most one add cell (item type 0). Tapping the add cell opens the
 * gallery with request code 188, onActivityResult rebuilds the list from the result, and
 * submitFeedback reads that list for picture paths. commitState closes the screen once the
 * presenter reports success.
 */
package com.telvito.qyyz.ui;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.FeedbackPresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.FeedbackContract;
import com.telvito.qyyz.entity.PicMultipleEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.PicMultipleAdapter;
import com.telvito.qyyz.utils.DialogUtils;
import com.telvito.qyyz.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import pub.devrel.easypermissions.EasyPermissions;

import kotlin.Unit;

/**
 * desc   : 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.tvLength)
    public TextView tvLength;
    @BindView(R.id.rvPic)
    public RecyclerView rvPic;
    @BindView(R.id.etClient)
    public EditText etClient;
    @BindView(R.id.etContact)
    public EditText etContact;
    @BindView(R.id.etSerial)
    public EditText etSerial;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.selecttype)
    public TextView selecttype;

    /**
     * Holds the grid list that the click listeners, onActivityResult and submitFeedback all read
     * or replace.
     */
    public PicMultipleAdapter picAdapter;
    /**
     * All three permissions must be held before the gallery opens.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Empty until a type is picked in the dialog, and submitFeedback refuses to send while it is
     * empty.
     */
    public String feedbackType = "";
    public int feedbackTypeCode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is of the trimmed text, so "  ab " shows 2.
                String content = editable.toString().trim();
                if (TextUtils.isEmpty(content))
                    tvLength.setText("0");
                else
                    tvLength.setText(String.valueOf(content.length()));
            }
        });

        //选择图片
        // item type 0 is the add-picture cell, item type 2 is a chosen picture
        rvPic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        List<PicMultipleEntity> picData = new ArrayList<>();
        // The list starts with only the add cell, so an empty form shows one tappable cell.
        picData.add(new PicMultipleEntity(0));
        picAdapter = new PicMultipleAdapter(picData);

        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the add cell reacts to a whole-item tap, and picture cells respond only
                // through their delete child view.
                if (picAdapter.getItemViewType(position) == 0) {
                    //动态权限申请
                    if (!EasyPermissions.hasPermissions(mActivity, PERMISSIONS)) {
                        // The tap ends here, and the gallery opens only on a later tap once the
                        // permissions are held.
                        EasyPermissions.requestPermissions(mActivity, "需要读取权限用来上传图片", 1, PERMISSIONS);
                        return;
                    }
                    //本地相册选取图片
                    int gCount = 0;
                    List<PicMultipleEntity> picList = picAdapter.getData();
                    for (PicMultipleEntity pic : picList) {
                        if (pic.getItemType() == 2) {
                            gCount++;
                        }
                    }
                    if (gCount < 3) {
                        // Request code 188 must match the check in onActivityResult.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .minSelectNum(1)
                                .maxSelectNum(3 - gCount)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(188);
                    }
                }
            }
        });
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Deletes a chosen picture and then makes sure an add cell ends the list.
                if (picAdapter.getItemViewType(position) == 2 && view.getId() == R.id.ivAbandon) {
                    picAdapter.removeAt(position);

                    int itemCount = picAdapter.getItemCount();
                    // If the last item is already the add cell, nothing more is needed; otherwise
                    // the grid was full with no add cell. For example, removing one of three
                    // pictures leaves two pictures, so an add cell is appended.
                    if (itemCount != 0 && picAdapter.getItemViewType(itemCount-1) == 0) {
                        return;
                    }
                    picAdapter.addData(new PicMultipleEntity(0));
                }
            }
        });
        rvPic.setAdapter(picAdapter);

        selecttype.setOnClickListener(view -> {
            view.setSelected(true);
            // Passes the current type to the dialog, and the callback receives the picked position
            // and its text.
            new DialogUtils().showBottomListDialog(FeedbackActivity.this, feedbackType, new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer pos, String item) {
                    // A negative position leaves the type unchanged, but the selected state is
                    // reset either way.
                    if (pos > -1) {
                        selecttype.setText(item);
                        feedbackType = item;
                        // Code 1 is used for this item text and code 4 for any other item.
                        if (item.equals("投诉建议")) {
                            feedbackTypeCode = 1;
                        } else {
                            feedbackTypeCode = 4;
                        }
                    }
                    view.setSelected(false);
                    return null;
                }
            });
        });

        tvLength.setText("0");
    }

    @OnClick({R.id.ivBack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.btnSubmit:
                submitFeedback();
                break;
        }
    }

    /**
     * Checks the type, content, client and contact in that order, each trimmed and required, and
     * the first empty one shows a toast and stops. The serial may be empty. Picture paths are
     * taken in grid order, skipping the add cell, and the type code goes out as a string, so 4
     * becomes "4".
     */
    public final void submitFeedback() {
        if (TextUtils.isEmpty(feedbackType)) {
            toast("请选择反馈类型");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.hint_feedback_toast);
            return;
        }

        String client = etClient.getText().toString().trim();
        if (TextUtils.isEmpty(client)) {
            toast(R.string.hint_feedback_toast);
            return;
        }

        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            toast(R.string.hint_feedback_toast);
            return;
        }
        String serial = etSerial.getText().toString().trim();

        List<String> picList = new ArrayList<>();
        List<PicMultipleEntity> picData = picAdapter.getData();
        for (PicMultipleEntity pic : picData) {
            if (pic.getItemType() == 2) {
                picList.add(pic.getPicUrl());
            }
        }
        btnSubmit.setEnabled(true);
        mPresenter.commitSheet(client,contact,content,serial,picList,feedbackTypeCode+"");
    }


    @Override
    public void commitState(boolean isSuccess) {
        // On failure nothing happens here, and the form stays open with its input.
        if (isSuccess) {
            toast(getString(R.string.hint_commit_success));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery request opened from the add cell, and only when the user
        // confirmed.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> picImages = PictureSelector.obtainMultipleResult(data);
            // A null or empty result leaves the grid untouched.
            if (!CollectionUtils.isEmpty(picImages)) {
                List<PicMultipleEntity> picData = picAdapter.getData();
                List<PicMultipleEntity> selectedPic = new ArrayList<>();
                for (PicMultipleEntity p : picData) {
                    if (p.getItemType() == 2) {
                        selectedPic.add(p);
                    }
                }
                // Fills up to three pictures. For example, one existing picture and four returned
                // gives addCount min(2, 4) = 2, so the grid holds three pictures. The compressed
                // path is used because the gallery was opened with compression on.
                int count = selectedPic.size();
                if (count < 3) {
                    int addCount = Math.min(3 - count, picImages.size());
                    for (int i = 0; i < addCount; i++) {
                        PicMultipleEntity pme = new PicMultipleEntity(picImages.get(i).getCompressPath());
                        selectedPic.add(pme);
                    }
                } else {
                    // Already three or more, so the list is cut to the first three.
                    selectedPic = selectedPic.subList(0, 3);
                }
                // The add cell is kept only below three pictures, so a full grid shows no add
                // cell.
                if (selectedPic.size() < 3) {
                    selectedPic.add(new PicMultipleEntity(0));
                }

                // Replaces the adapter's list with the rebuilt one.
                picAdapter.setNewInstance(selectedPic);
            }
        }
    }
}
