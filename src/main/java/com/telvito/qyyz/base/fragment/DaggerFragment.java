/*
 * Gives every fragment its own dependency component, a presenter bound to its view, and an Rx
 * lifecycle signal. onCreate fixes the order: the component is built first, then initInjector
 * fills mPresenter, then the presenter is attached. lifecycleSubject is the state shared between
 * the destroy callbacks and bindUntilEvent, and only DESTROY_VIEW and DESTROY are ever emitted
 * into it.
 */
package com.telvito.qyyz.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;

import app.di.DaggerFragmentComponent;
import app.di.FragmentComponent;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import module.FragmentModule;

/**
 * Root of the fragment bases: builds the fragment component in onCreate, lets the subclass inject
 * its presenter (initInjector) and attaches the presenter to this view; the presenter is detached
 * in onDestroy. It also reports the view and fragment destruction for bindUntilEvent.
 */
public abstract class DaggerFragment<T extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {
    /**
     * Written by DaggerFragment_MembersInjector.
     */
    public T mPresenter;
    /**
     * Built anew in each onCreate from the host activity and the app-wide component; subclasses
     * read it inside initInjector.
     */
    public FragmentComponent mFragmentComponent;

    /**
     * Holds the most recent lifecycle event and replays it to each new subscriber.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Called from onCreate once mFragmentComponent exists; it must set mPresenter, or the attach
     * step is skipped.
     */
    public abstract void initInjector();

    /**
     * Completes the stream when this fragment reaches event (DESTROY_VIEW or DESTROY).
     */
    public <E> LifecycleTransformer<E> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setAppComponent gets the FragmentModule and setDependency the app component;
        // requireActivity throws if the fragment is not attached.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .setAppComponent(new FragmentModule(requireActivity()))
                .setDependency(App.getInstance().getComponent())
                .build();
        initInjector();
        // The null check lets a fragment without a presenter skip the attach step.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Emitted before super, so bound streams stop while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Emitted before detachView, so bound streams complete before the presenter loses its
        // view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
