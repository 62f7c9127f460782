/*
 * Declares the group-buy screens: two paged list loads share setGroupListData, getAwardList
 * answers with the activity entity and its awards, and getBoxList fills a CombinationEntity for
 * the box view.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.GroupAwardListEntity;
import com.telvito.qyyz.entity.MhGroupActivityVo;
import com.telvito.qyyz.entity.local.CombinationEntity;

import java.util.ArrayList;
import java.util.List;

public interface GroupContract {
    /**
     * Group-buy lists (all activities and my groups), the award choices of one activity and the
     * goods of its box.
     */
    interface View extends BaseContract.BaseView {
        void setGroupListData(List<MhGroupActivityVo> data);

        void loadBoxList(CombinationEntity entity);

        /**
         * award is handed back as it was passed to getAwardList.
         */
        void awardList(ArrayList<GroupAwardListEntity> awardList, MhGroupActivityVo entity, boolean award);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type filters the list and page is the page number; getMyGroupListData takes the same
         * pair.
         */
        void getGroupListData(int page, String type);

        void getMyGroupListData(int page, String type);

        void getAwardList(MhGroupActivityVo entity, boolean award);

        void getBoxList(int boxId);
    }
}
