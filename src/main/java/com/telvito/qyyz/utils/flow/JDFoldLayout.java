/*
 * Adds collapse and expand handles to the flow list. Clicking a handle sets the expanded flag and
 * asks the adapter to notify, which rebuilds every child through FlowListView.onChanged. When the
 * base layout reports a fold, the expanded state trims children using computeVisibleCount and
 * appends the collapse handle. The collapsed state appends the expand handle and calls
 * foldListener. An adapter must be set before either handle is clicked.
 */
package com.telvito.qyyz.utils.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.telvito.qyyz.gdw.R;

import com.blankj.utilcode.util.SizeUtils;

import common.SuccessObserver;

public class JDFoldLayout extends FlowListView {

    public FoldListener foldListener;

    public JDFoldLayout(Context context) {
        this(context, null);
    }

    public JDFoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no root, so layout_ attributes on each handle's root element are ignored.
        foldUpView = LayoutInflater.from(context).inflate(R.layout.view_item_fold_up, null);
        foldDownView = LayoutInflater.from(context).inflate(R.layout.view_item_fold_down, null);
        foldUpView.setOnClickListener(this::collapse);
        foldDownView.setOnClickListener(this::expand);
    }

    /**
     * 折叠
     */
    private void collapse(View view) {
        expanded = false;
        adapter.notifyDataChanged();
    }

    /**
     * 展开
     */
    private void expand(View view) {
        expanded = true;
        adapter.notifyDataChanged();
    }

    @Override
    public void layoutFolded(boolean fold, boolean expanded, int foldIndex, int lastItemOffset) {
        super.layoutFolded(fold, expanded, foldIndex, lastItemOffset);
        if (fold) {
            if (expanded) {
                int count = computeVisibleCount(foldIndex, lastItemOffset);
                //折叠
                int indexOffset = getChildCount();
                if (count > indexOffset) {
                    SuccessObserver.removeFromParent(foldUpView);
                    addView(foldUpView);
                } else {
                    while (indexOffset >= count) {
                        removeView(getChildAt(indexOffset));
                        indexOffset--;
                    }
                    SuccessObserver.removeFromParent(foldUpView);
                    addView(foldUpView);
                }
            } else {
                // addView throws for a view that already has a parent, and the same handle view is
                // added again on each folded layout.
                SuccessObserver.removeFromParent(foldDownView);
                addView(foldDownView);
                if (foldListener != null) {
                    // The listener is only called with true, here, when the expand handle is
                    // shown.
                    foldListener.onFoldChanged(true);
                }
            }
        }
    }

    /**
     * 根据收起栏 + foldIndex + lastItemOffset 计算可见标签个数
     */
    public final int computeVisibleCount(int foldTag, int offset) {
        // offset is taken as its absolute value. If offset alone reaches the collapse handle's
        // width, the result is foldTag + 1; otherwise child widths are added walking back from
        // foldTag until the sum reaches it. Example: handle width 60 and offset 20; child 5 of
        // width 30 gives 50, then child 4 of width 25 gives 75, so the result is 4. If the sum
        // never reaches the handle's width, foldTag is returned unchanged.
        int tagSpec = SizeUtils.getMeasuredWidth(foldUpView); //收起Tag长度
        if (offset < 0) {
            offset = -offset;
        }
        if (offset >= tagSpec) {
            ++foldTag;
        } else {
            for (int i = foldTag; i >= 0; i--) {
                offset += SizeUtils.getMeasuredWidth(getChildAt(i));
                if (tagSpec <= offset) {
                    foldTag = i;
                    break;
                }
            }
        }
        return foldTag;
    }

    public FoldListener getListener() {
        return foldListener;
    }

    public void setListener(FoldListener foldListener) {
        this.foldListener = foldListener;
    }


    public interface FoldListener {
        void onFoldChanged(boolean showHandle);
    }
}
