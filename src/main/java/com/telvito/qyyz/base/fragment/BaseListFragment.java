/*
 * Paged list fragment built on the lazy-loading base. initView finds the list, refresh layout and
 * empty-state views by fixed ids, installs the adapter and layout manager, and listens for refresh
 * and load-more. A refresh resets pagerNumber to 1 and a load-more keeps it; both call the
 * subclass's initUrl. The observer from getCallBack applies each result: page 1 replaces the
 * adapter data, later pages append, and a non-empty page advances pagerNumber when isAdd is true.
 * Empty or null pages turn load-more off and show the empty view only while the adapter holds
 * nothing.
 */
package com.telvito.qyyz.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.BaseObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * 列表Fragment基类
 */
public abstract class BaseListFragment<M, T extends BaseContract.BasePresenter> extends BaseLazyLoadFragment<T> implements OnRefreshLoadMoreListener {
    public RecyclerView list;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout empty;
    public ImageView emptyImage;
    public TextView emptyText, emptyEnter;
    /**
     * When false, successful pages no longer advance pagerNumber.
     */
    public boolean isAdd = true;
    /**
     * Page tracked for the next initUrl request; onRefresh sets it to 1 and each non-empty page
     * increments it.
     */
    public int pagerNumber = 1;
    public BaseQuickAdapter listAdapter;
    /**
     * Separate from the inherited dialogLayer; the dismiss and showDialog of this class use only
     * this field.
     */
    public DialogLayer dialogLayer;

    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void closeLoding() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void dismiss() {
        if (dialogLayer != null) {
            dialogLayer.dismiss();
        }
    }

    /**
     * Each call makes a new observer that touches listAdapter, empty, list and refreshLayout, so
     * initView must have run before a response arrives.
     */
    public BaseObserver<ArrayList<M>> getCallBack() {
        return new BaseObserver<ArrayList<M>>(this) {
            @Override
            public void onError(Throwable e) {
                // A failure clears nothing: the empty view shows only if the adapter already has
                // no rows.
                if (listAdapter.getData().size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                }
                closeLoding();
            }

            @Override
            public void onSuccess(ArrayList<M> ms) {
                // getActivity() is null once detached, so a response arriving then is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (ms != null) {
                        if (ms.size() > 0) {
                            // Example: a refresh sets pagerNumber to 1, and a 10-item reply
                            // replaces the data and makes it 2. The next load-more reply is
                            // appended and makes it 3.
                            if (pagerNumber == 1) {
                                listAdapter.setNewInstance(ms);
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                listAdapter.addData(ms);
                            }
                            if (isAdd()) {
                                pagerNumber++;
                            }
                            empty.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            setEnableLoadMore(true);
                        } else {
                            // An empty first page clears old rows; an empty later page keeps the
                            // loaded rows and only turns load-more off.
                            if (pagerNumber == 1) {
                                listAdapter.setNewData(new ArrayList<>());
                            }
                            if (listAdapter.getData().size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                            }
                            setEnableLoadMore(false);
                        }
                    } else {
                        // A null list is handled the same way as an empty one.
                        if (pagerNumber == 1) {
                            listAdapter.setNewInstance(new ArrayList<>());
                        }
                        if (listAdapter.getData().size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }
                        setEnableLoadMore(false);
                    }
                    // Both refresh and load-more animations end whichever branch ran.
                    closeLoding();
                });
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 设置图片
     */
    public abstract int getEmptyImage();

    /**
     * 设置文字
     */
    public abstract int getEmptyText();

    public abstract BaseQuickAdapter getListAdapter();

    public String getNextText() {
        return "";
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        list = rootView.findViewById(R.id.list);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        empty = rootView.findViewById(R.id.empty);
        emptyImage = rootView.findViewById(R.id.empty_image);
        emptyText = rootView.findViewById(R.id.empty_text);
        emptyEnter = rootView.findViewById(R.id.empty_enter);
        // The layout from getLayoutId must contain all six ids; otherwise findViewById returns
        // null and these calls throw.
        emptyImage.setImageDrawable(getResources().getDrawable(getEmptyImage()));
        emptyText.setText(getResources().getString(getEmptyText()));
        emptyEnter.setText(getNextText());
        // An empty getNextText hides the empty-state button.
        emptyEnter.setVisibility(TextUtils.isEmpty(getNextText()) ? View.GONE : View.VISIBLE);
        emptyEnter.setOnClickListener(v -> onEmptyClick());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        list.setLayoutManager(getLayoutLayoutManager());
        // The subclass's adapter is taken once per root view, since initView runs only when the
        // root view is first created.
        listAdapter = getListAdapter();
        list.setAdapter(listAdapter);
    }

    /**
     * 初始化列表fragment和url
     */
    public abstract void initUrl();

    public boolean isAdd() {
        return isAdd;
    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Also stops the refresh and load-more animations, so releaseEvents in onDestroyView
        // leaves none running.
        closeLoding();
    }

    public void onEmptyClick() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves pagerNumber as the previous success advanced it, so the next page is requested.
        initUrl();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pagerNumber = 1;
        initUrl();
    }

    @Override
    public void onReload() {
        // Runs when the state layer reports 3, retrying with the current pagerNumber.
        initUrl();
    }

    public void setEnableLoadMore(boolean enable) {
        // Needs refreshLayout, which is set in initView.
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void showDialog() {
        if (dialogLayer == null) {
            // Unlike the inherited dialog, this one binds no loading animation and uses
            // getActivity rather than requireActivity.
            dialogLayer = AnyLayer.dialog(getActivity())
                    .contentView(R.layout.item_progressbar)
                    .gravity(17)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false);
        }
        dialogLayer.show();
    }
}
