/*
 * Shows a paged list of the user's cards for the state given in the STATE argument, loading pages
 * through the presenter's getListData and passing each page to the base list callback. Tapping a
 * card with cardType 2 opens the "more" screen; any other card asks the presenter for its box, and
 * the answer arrives in getTargetBox. In state "1" a one-second timer redraws every row; its
 * Disposable is kept in mTimerDisposable so a restart or onDestroy can cancel it. A CardEvent from
 * the EventBus reloads from page 1.
 */
package com.telvito.qyyz.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import app.api2.BaseObserver
import app.presenter.MyCardPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.MyCardContract
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.MyCardEntity
import com.telvito.qyyz.entity.event.CardEvent
import com.telvito.qyyz.entity.event.HomeEvent
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.ui.adapter.CardAdapter
import com.telvito.qyyz.gdw.R
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class MyCardFragment : BaseListFragment<MyCardEntity, MyCardPresenter>(), MyCardContract.View {

    /**
     * Holds the subscription from the latest startTimer so stopTimer can cancel it; it is null
     * until the first tick subscribes and is not cleared after dispose.
     */
    private var mTimerDisposable: Disposable? = null

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_card

    override fun supportEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Argument key whose value ("0", "1" or other) picks the empty image and text, decides
         * whether the timer runs, and is passed to both the adapter and the presenter.
         */
        val STATE_KEY = "STATE"
    }

    override fun getEmptyImage(): Int {
        // equals on the nullable argument is false when STATE is missing, so a missing state gets
        // the second image.
        return if (requireArguments().getString(STATE_KEY).equals("1")) {
            R.drawable.img_default_reselect
        } else {
            R.drawable.img_default_reselecthave
        }
    }

    override fun getEmptyText(): Int {
        // A missing STATE, or any value other than "0" or "1", falls to the else text.
        return when (requireArguments().getString(STATE_KEY)) {
            "0" -> R.string.text_empty_card
            "1" -> R.string.error_card_empty
            else -> R.string.text_empty_card1
        }
    }

    override fun getNextText(): String? {
        // Only state "1" has a next-step label; every other state returns an empty string.
        return if (requireArguments().getString(STATE_KEY).equals("1")) {
            getString(R.string.text_git)
        } else {
            ""
        }
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // toString on a missing argument yields "null", so the adapter always receives a non-null
        // string.
        return CardAdapter(requireArguments().getString(STATE_KEY).toString()) {
            if (it.cardType == 2) {
                NavigationHelper.openMore(requireActivity(), 1)
            } else {
                mPresenter.getTargetBox(it.boxId)
            }
        }
    }

    override fun getTargetBox(result: CaseEntity?) {
        // Requires a non-null result, because `!!` throws on null. Sale status is checked first,
        // so an offline box shows the offline toast whatever canOpen says; a box on sale opens the
        // commodity screen only when canOpen is false, and otherwise shows levelReturnMsg.
        if (result!!.isOnSale == 1) {
            if (!result.canOpen) {
                NavigationHelper.openCommodityNewTask(
                    mActivity,
                    BoxEntity(
                        result.id,
                        result.name,
                        result.icon,
                        result.price,
                        result.levelList
                    )
                )
            } else {
                toast(result.levelReturnMsg)
            }
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }

    override fun onFragmentFirst() {
        super.onFragmentFirst()
        (list.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // The timer starts before the first page request and only in state "1".
        if (requireArguments().getString(STATE_KEY).equals("1")) {
            startTimer()
        }
        initUrl()
    }

    override fun initUrl() {
        mPresenter.getListData(pagerNumber.toString(), requireArguments().getString(STATE_KEY))
    }

    override fun onEmptyClick() {
        super.onEmptyClick()
        // The HomeEvent is posted before navigating so that subscribers get it while the main
        // screen opens.
        EventBus.getDefault().post(HomeEvent(7, 0))
        NavigationHelper.openMainHomeNewTask(context)
    }

    override fun onError(msg: String?) {
        getCallBack().onError(Throwable(msg))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCouponEvent(event: CardEvent) {
        // Restarts paging at 1 before reloading with the same state.
        pagerNumber = 1
        initUrl()
    }

    override fun setListData(result: List<MyCardEntity>?) {
        // The cast needs an ArrayList or null; any other List type throws ClassCastException.
        getCallBack().onNext(result as ArrayList<MyCardEntity>?)
    }

    fun startTimer() {
        // Cancelling first keeps two interval streams from running at once.
        stopTimer()
        // redraw every item once per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Long>() {
                override fun onSuccess(t: Long?) {

                    listAdapter?.let { s ->
                        if (s.data.size > 0) {
                            // Notifies each position one at a time. For example, 3 items give
                            // notifyItemChanged(0), (1) and (2) on every tick.
                            var a = 0
                            for (temp in s.data) {
                                listAdapter.notifyItemChanged(a)
                                a++
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Stores the disposable as soon as the subscription starts, so stopTimer works
                    // even before the first tick.
                    setTimerDisposable(d)
                }
            })
    }

    fun setTimerDisposable(disposable: Disposable?) {
        mTimerDisposable = disposable
    }


    fun stopTimer() {
        // Disposes only when a subscription exists and is still live.
        if (mTimerDisposable != null) {
            if (!mTimerDisposable!!.isDisposed) {
                mTimerDisposable!!.dispose()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped after the base teardown runs.
        stopTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
