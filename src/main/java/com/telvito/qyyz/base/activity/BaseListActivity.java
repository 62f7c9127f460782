/*
 * Base for paged list screens. initUrl, written by subclasses, requests page pagerNumber and
 * passes getCallBack() as the observer; that callback fills listAdapter, advances the page and
 * switches between the list and the empty view. Pull-to-refresh resets to page 1 before initUrl,
 * load more calls initUrl with the current page, and a retry from the error state calls it
 * unchanged. closeLoding stops both indicators after every response and whenever the loading
 * dialog is dismissed.
 */
package com.telvito.qyyz.base.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;

/**
 * 列表Activity基类: the activity twin of BaseListFragment. Its initEvents finds the list views
 * (ids list, refreshLayout, empty, empty_image, empty_text, empty_enter) and sets the adapter, so
 * subclasses call super.initEvents() first. Pages are counted in pagerNumber from 1.
 */
public abstract class BaseListActivity<M, P extends BaseContract.BasePresenter> extends BaseActivity<P> implements OnRefreshLoadMoreListener {
    /**
     * These fields stay null until initEvents runs; the callback and setEnableLoadMore use them
     * without checks, so requests must start after super.initEvents().
     */
    public RecyclerView list;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout empty;
    public ImageView emptyImage;
    public TextView emptyText, emptyEnter;
    /**
     * When false, pagerNumber is never incremented, so load more keeps requesting the same page.
     */
    public boolean isAdd = true;
    /**
     * Next page to request; on page 1 the result replaces the data instead of being appended.
     */
    public int pagerNumber = 1;
    /**
     * Assigned from getListAdapter() in initEvents.
     */
    public BaseQuickAdapter<M, ?> listAdapter;

    /**
     * Null-safe, unlike setEnableLoadMore, so it can run from onDismiss before initEvents or
     * during teardown.
     */
    public void closeLoding() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Each call returns a new observer; a page of 1 replaces the adapter data and later pages
     * append.
     */
    public BaseObserver<ArrayList<M>> getCallBack() {
        return new BaseObserver<ArrayList<M>>(this) {
            @Override
            public void onError(Throwable e) {
                // An error keeps rows already shown, and the empty view appears only when nothing
                // is loaded; pagerNumber is not changed, so the next load more asks for the same
                // page again.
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
            @SuppressWarnings("unchecked")
            public void onSuccess(ArrayList<M> ms) {
                if (ms != null && ms.size() > 0) {
                    // Example: page 1 with 20 rows replaces the data and pagerNumber becomes 2;
                    // page 2 with 20 rows is then appended and it becomes 3.
                    if (pagerNumber == 1) {
                        listAdapter.setNewInstance(ms);
                    } else {
                        listAdapter.addData(ms);
                    }
                    if (isAdd()) {
                        pagerNumber++;
                    }
                    empty.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // Load more stays enabled as long as pages come back non-empty.
                    setEnableLoadMore(true);
                } else {
                    // An empty first page clears old rows, for instance after a refresh; an empty
                    // later page keeps them and only turns load more off.
                    if (pagerNumber == 1) {
                        listAdapter.setNewInstance(new ArrayList<>());
                    }
                    if (listAdapter.getData().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                    // Load more stays off until a non-empty response, for example after a refresh,
                    // enables it again.
                    setEnableLoadMore(false);
                }
                closeLoding();
            }
        };
    }

    /**
     * A vertical linear list by default; override to change the layout.
     */
    public RecyclerView.LayoutManager getLayoutLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 设置图片
     */
    public abstract int getEmptyImage();

    /**
     * 设置文字
     */
    public abstract int getEmptyText();

    /**
     * Raw type; the result is stored as BaseQuickAdapter<M, ?>, so its item type must be M.
     */
    public abstract BaseQuickAdapter getListAdapter();

    /**
     * Read twice in initEvents, once for the text and once for visibility, so it should return the
     * same value both times.
     */
    public String getNextText() {
        return "";
    }

    public String getTitles() {
        return "";
    }

    @Override
    public void initEvents() {
        list = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refreshLayout);
        empty = findViewById(R.id.empty);
        emptyImage = findViewById(R.id.empty_image);
        emptyText = findViewById(R.id.empty_text);
        emptyEnter = findViewById(R.id.empty_enter);
        // getEmptyImage and getEmptyText must return resource ids; they are set only once, here.
        emptyImage.setImageResource(getEmptyImage());
        emptyText.setText(getEmptyText());
        emptyEnter.setText(getNextText());
        // The empty action button shows only when getNextText() is non-empty.
        emptyEnter.setVisibility(TextUtils.isEmpty(getNextText()) ? View.GONE : View.VISIBLE);
        // Button clicks go to onEmptyClick, which does nothing unless overridden.
        emptyEnter.setOnClickListener(v -> onEmptyClick());
        // This activity receives both refresh and load-more events.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        list.setLayoutManager(getLayoutLayoutManager());
        listAdapter = getListAdapter();
        list.setAdapter(listAdapter);
    }

    /**
     * 初始化列表和url
     */
    public abstract void initUrl();

    /**
     * Overridable gate read after each non-empty page; by default it returns the isAdd field.
     */
    public boolean isAdd() {
        return isAdd;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Closing the dialog also ends the refresh and load more indicators.
        closeLoding();
    }

    public void onEmptyClick() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pagerNumber was already advanced by the last non-empty page, so initUrl asks for the
        // next one.
        initUrl();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so that the response replaces the data instead of being
        // appended.
        pagerNumber = 1;
        initUrl();
    }

    @Override
    public void onReload() {
        // Retries with the current pagerNumber, which an error leaves unchanged.
        initUrl();
    }

    public void setEnableLoadMore(boolean enable) {
        // Needs refreshLayout, so it works only after initEvents.
        refreshLayout.setEnableLoadMore(enable);
    }
}
