/*
 * Binds NoteActivity's views and click handlers. The constructor looks up each required view in
 * source, assigns it to the matching target field, and routes taps on tvDiscount, ivBack and
 * btnPay to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching those three listeners, and it may run only once.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class NoteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a second call.
     */
    public NoteActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners without looking them up
     * again.
     */
    public View viewTvDiscount;
    public View viewIvBack;
    public View viewBtnPay;

    @UiThread
    public NoteActivity_ViewBinding(final NoteActivity target, View source) {
        this.target = target;

        View view;
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tvPositive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tvNegative, "field 'tvNegative'", TextView.class);
        // tvDiscount is looked up once and serves both as the bound field and as a click source.
        view = Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount' and method 'onViewClicked'");
        target.tvDiscount = Utils.castView(view, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        viewTvDiscount = view;
        // Repeated quick taps are filtered before reaching onViewClicked, which avoids duplicate
        // coupon requests or pay hand-offs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TextView.class);
        target.tvRemind1 = Utils.findRequiredViewAsType(source, R.id.tvRemind1, "field 'tvRemind1'", WebView.class);
        target.layoutDiscount = Utils.findRequiredView(source, R.id.layoutDiscount, "field 'layoutDiscount'");
        target.boxProbability = Utils.findRequiredViewAsType(source, R.id.boxProbability, "field 'boxProbability'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call because target is already null.
        NoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAction = null;
        target.ivBox = null;
        target.tvBox = null;
        target.tvCount = null;
        target.tvPositive = null;
        target.tvNegative = null;
        target.tvDiscount = null;
        target.allPrice = null;
        target.tvRemind1 = null;
        target.layoutDiscount = null;
        target.boxProbability = null;

        // Clears whatever listener tvDiscount holds at this point, including one set later by
        // showDiscount.
        viewTvDiscount.setOnClickListener(null);
        viewTvDiscount = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}
