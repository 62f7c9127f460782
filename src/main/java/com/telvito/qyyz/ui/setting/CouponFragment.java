/*
 * Loads one status of the user's coupons page by page and reacts to taps on them. The tab position
 * and an enabled flag travel in the fragment arguments, so getStatus and the adapter read them
 * back even after the fragment is re-created. The presenter answers through loadCouponData for
 * list pages and loadTargetBox for the box a tapped coupon belongs to.
 */
package com.telvito.qyyz.ui.setting;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.fragment.BaseListFragment;
import com.telvito.qyyz.contract.CouponContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CouponAdapter;

import java.util.ArrayList;

import app.presenter.CouponPresenter;

/**
 * One tab of my coupons. Tab 0 lists usable coupons, 1 used and 2 expired (CouponAdapter's types 1,
 * 0 and 2, also the status sent to the server). While enabled, tapping a usable coupon opens the
 * box it is for, or the home screen for a coupon valid on any box.
 */
public class CouponFragment extends BaseListFragment<CouponEntity, CouponPresenter> implements CouponContract.View {

    private static final String POSITION_KEY = "POSITION";
    private static final String ENABLED_KEY = "ENABLED";
    /**
     * Indexed by tab position: position 0 maps to status 1, position 1 to status 0, and position 2
     * to status 2. A position outside 0 to 2 throws ArrayIndexOutOfBoundsException in getStatus.
     */
    private static final int[] STATUS = {1, 0, 2};

    /**
     * The values go into arguments rather than fields so they survive the system re-creating the
     * fragment.
     */
    public static CouponFragment newInstance(int position, boolean enabled) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        args.putBoolean(ENABLED_KEY, enabled);
        fragment.setArguments(args);
        return fragment;
    }

    public int getStatus() {
        // requireArguments throws IllegalStateException if the fragment was not built through
        // newInstance.
        return STATUS[requireArguments().getInt(POSITION_KEY)];
    }

    public void setEnabled(boolean enabled) {
        // The flag is written back into the arguments so that an adapter built later by
        // getListAdapter starts with the new value. An adapter that already exists is updated and
        // redrawn at once.
        requireArguments().putBoolean(ENABLED_KEY, enabled);
        if (listAdapter != null) {
            ((CouponAdapter) listAdapter).setStateVisible(enabled);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_coupon_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.text_coupon_empty;
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        CouponAdapter adapter = new CouponAdapter(R.layout.item_coupon, getStatus(),
                requireArguments().getBoolean(ENABLED_KEY));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only status 1 (tab 0) with the state shown reacts. For example, a tap on the used
            // tab (status 0) does nothing.
            if (getStatus() != 1 || !adapter.stateVisible) {
                return;
            }
            CouponEntity coupon = adapter.getItem(position);
            // A target id of 0 or less means the coupon is not tied to one box.
            if (coupon.getTargetId() > 0) {
                // The box is fetched first. Whether it opens is decided only when the reply
                // reaches loadTargetBox.
                mPresenter.getTargetBox(coupon.getTargetId(), position, getStatus());
            } else {
                NavigationHelper.openMainHomeNewTask(requireContext());
            }
        });
        return adapter;
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        initUrl();
    }

    @Override
    public void initUrl() {
        // Requests one page of 10 coupons for this tab's status at the current pagerNumber.
        mPresenter.getCouponList(getStatus(), pagerNumber, 10);
    }

    @Override
    public void loadCouponData(Paging<CouponEntity> data) {
        // The cast requires the Paging to hold an ArrayList. The page is handed to the list
        // through getCallBack.
        getCallBack().onNext((ArrayList<CouponEntity>) data.getData());
    }

    /**
     * As for a card: the box opens when it is on sale and may be opened, else a toast says why not.
     */
    @Override
    public void loadTargetBox(CaseEntity data, int start, int end) {
        // Any value other than 1, including 0, counts as off sale and only shows a toast.
        if (data.getIsOnSale() != 1) {
            toast(getString(R.string.text_box_offline));
        } else if (Boolean.TRUE.equals(data.getCanOpen())) {
            toast(data.getLevelReturnMsg());
        } else {
            // The box details from the response are copied into a BoxEntity and passed to the
            // commodity screen.
            NavigationHelper.openCommodityNewTask(mActivity, new BoxEntity(data.getId(), data.getName(), data.getIcon(),
                    data.getPrice(), data.getLevelList()));
        }
    }
}
