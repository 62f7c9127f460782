/*
 * Requests group-buying pages, award choices and box contents, and reshapes some replies before
 * they reach the view. The two list methods share getPageMap for paging and type, and only the
 * full list gains a leading rule row on page 1. getBoxList turns the rank list into a
 * CombinationEntity holding a filtered, reversed rank list and one flat goods list. Every reply is
 * dropped once the view has detached.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.GroupContract;
import com.telvito.qyyz.entity.GroupAwardListEntity;
import com.telvito.qyyz.entity.MhGroupActivityVo;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api2.BaseObserver;

/**
 * Group buying: the activity lists (all, and the user's own groups) by type, the award choices of
 * an activity, and the goods of its box.
 */
public class GroupPresenter extends BasePresenter<GroupContract.View> implements GroupContract.Presenter {

    @Override
    public void getGroupListData(int page, String type) {
        addObservable(dataManager.getGroupPage(getPageMap(page, type)), new BaseObserver<Paging<MhGroupActivityVo>>(mView) {
            @Override
            public void onSuccess(Paging<MhGroupActivityVo> data) {
                List<MhGroupActivityVo> list = data.getData();
                // The first page opens with the rule row (index 1): quick join by room code and
                // the rule image, showing the first activity's top award.
                if (page == 1 && list != null && !list.isEmpty()) {
                    MhGroupActivityVo rule = new MhGroupActivityVo();
                    rule.setIndex(1);
                    rule.setTopAwardText(list.get(0).getTopAwardText());
                    // Inserted at index 0, so a first page of 3 activities reaches the view as 4
                    // rows; the list taken from the Paging is changed in place.
                    list.add(0, rule);
                }
                if (mView != null) {
                    mView.setGroupListData(list);
                }
            }
        });
    }

    @Override
    public void getMyGroupListData(int page, String type) {
        // Uses the same paging map as the full list, but no rule row is added to this list.
        addObservable(dataManager.getGroupActivityPage(getPageMap(page, type)), new BaseObserver<Paging<MhGroupActivityVo>>(mView) {
            @Override
            public void onSuccess(Paging<MhGroupActivityVo> data) {
                if (mView != null) {
                    mView.setGroupListData(data.getData());
                }
            }
        });
    }

    /**
     * Page of 10, filtered by the activity type ("1" or "2").
     */
    private Map<String, String> getPageMap(int page, String type) {
        // getMap supplies the base parameters and the three keys go on top; for example, page 2
        // and type "1" give pageNo "2", pageSize "10" and type "1".
        Map<String, String> map = getMap();
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("type", type);
        return map;
    }

    @Override
    public void getAwardList(MhGroupActivityVo entity, boolean award) {
        Map<String, String> map = getMap();
        // entity must be non-null. Its id is the only parameter added here, and the same entity is
        // passed back to the view with the result.
        map.put("groupActivityId", entity.getId());
        addObservable(dataManager.getGroupAwards(map), new BaseObserver<List<GroupAwardListEntity>>(mView, true) {
            @Override
            public void onSuccess(List<GroupAwardListEntity> data) {
                if (mView != null) {
                    // A copy, because the dialog that shows the choices inserts a placeholder row.
                    mView.awardList(new ArrayList<>(data), entity, award);
                }
            }
        });
    }

    @Override
    public void getBoxList(int boxId) {
        addObservable(dataManager.getBoxList(boxId), new BaseObserver<List<GiftEntity>>(mView, true) {
            @Override
            public void onSuccess(List<GiftEntity> gifts) {
                // As for the flash-sale box: every rank's goods in one child list, each with its
                // rank's icon, and the ranks in reverse order without those at percent "0".
                CombinationEntity entity = new CombinationEntity();
                List<GiftEntity.GoodsVosBean> child = new ArrayList<>();
                List<GiftEntity> parent = new ArrayList<>();
                // Walks backwards and skips percent "0". For example, ranks [A "5", B "0", C "10"]
                // give parent [C, A], while child still gathers goods from A, B and C in that
                // order.
                for (int i = gifts.size() - 1; i >= 0; i--) {
                    if (!"0".equals(gifts.get(i).getPercent())) {
                        parent.add(gifts.get(i));
                    }
                }
                for (GiftEntity gift : gifts) {
                    // A rank with no goods list adds nothing to child but can still appear in
                    // parent.
                    if (gift.getGoodsVos() == null) {
                        continue;
                    }
                    for (GiftEntity.GoodsVosBean bean : gift.getGoodsVos()) {
                        // Each bean is changed in place to carry its rank's icon, so gifts and
                        // child share the same objects.
                        bean.setPrizeRankIcon(gift.getPrizeRankIcon());
                        child.add(bean);
                    }
                }
                entity.setChild(child);
                entity.setParent(parent);
                if (mView != null) {
                    mView.loadBoxList(entity);
                }
            }
        });
    }
}
