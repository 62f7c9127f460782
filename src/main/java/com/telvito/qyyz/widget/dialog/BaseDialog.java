/*
 * Each dialog fragment runs the same setup order. onCreate drops the title bar, and onCreateView
 * inflates getLayout() and binds its views with ButterKnife. onViewCreated applies
 * enableCancelable() and only then calls initEvents(), and onStart styles the window once the
 * dialog exists. A subclass supplies its layout and event wiring, and may change the dim and
 * cancel flags. lifecycleSubject ties bindToLife() to onDestroyView(), which ends bound streams
 * before the views are unbound.
 */
package com.telvito.qyyz.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Base of the app's dialogs: inflates getLayout(), binds its views (the *Dialog_ViewBinding
 * classes), then runs initEvents(). The window is transparent, full width, dimmed by getDim(), and
 * cancelable by back/outside touch when enableCancelable() is true. The OnCancelListener is called
 * whenever the dialog goes away, by dismiss() or by cancelling.
 */
public abstract class BaseDialog extends DialogFragment {

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Only DESTROY_VIEW is ever pushed into it. As a BehaviorSubject it also hands that last event
     * to anyone who subscribes later.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set from outside; while it is null, nothing is told when the dialog goes away.
     */
    private OnCancelListener onCancelListener;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    private Unbinder unbinder;

    @LayoutRes
    public abstract int getLayout();

    public abstract void initEvents();

    public boolean enableCancelable() {
        return true;
    }

    public float getDim() {
        return 0.5f;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Completes the stream when the dialog's view is destroyed.
     */
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, so only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Binding here, before onViewCreated runs, lets initEvents() use the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a subclass's enableCancelable() is read after its
        // view exists.
        setCancelable(enableCancelable());
        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown without a dialog, and the window styling
        // is then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape and corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(getDim());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        // This is emitted before super and unbind, so bound streams complete while the bound views
        // are still valid.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        unbinder.unbind();
    }
}
