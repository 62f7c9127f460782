/*
 * Compound view showing the group-buying rule steps, inflated from its layout in the constructor.
 * The detail link opens the rule image at the URL last set, and the quick-join link opens the
 * join-team dialog. The setters switch between activity-list and detail modes and between PK and
 * ordinary wording.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.utils.DialogUtils;

public class GroupBookingRuleView extends ConstraintLayout {

    private Group groupRuleAward;
    private TextView tvStep2;
    private TextView tvStep3;

    private StyleTextView stvAward;

    private String ruleImgUrl;
    private TextView tvFastJoinTeam;

    public GroupBookingRuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_group_booking_rule, this);
        initView();
    }

    private void initView() {
        tvStep2 = findViewById(R.id.tv_step2);
        tvStep3 = findViewById(R.id.tv_step3);
        groupRuleAward = findViewById(R.id.group_rule_award);
        stvAward = findViewById(R.id.stv_award);
        tvFastJoinTeam = findViewById(R.id.tv_fast_join_team);
        // ruleImgUrl is read at click time, so setRuleImgUrl may be called after construction;
        // until then it is null.
        findViewById(R.id.tv_detail_rule).setOnClickListener(v -> {
            NavigationHelper.openImage(getContext(), "拼团规则", ruleImgUrl);
        });
        findViewById(R.id.tv_fast_join_team).setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showJoinTeamDialog(getContext(), "");
        });
    }

    public void setAward(String award) {
        stvAward.setText(award);
    }

    public void setIsActivityList(boolean isActivityList) {
        // The two modes are exclusive: the award group shows outside activity lists, the
        // quick-join link only inside them.
        groupRuleAward.setVisibility(isActivityList ? GONE : VISIBLE);
        tvFastJoinTeam.setVisibility(isActivityList ? VISIBLE : GONE);
    }

    public void setIsPkGroup(boolean isPkGroup) {
        stvAward.setActivated(!isPkGroup);
        tvStep2.setText(isPkGroup ? "好友参与PK" : "好友参与拼团");
        tvStep3.setText(isPkGroup ? "幸运者获得额外奖品" : "团长获得额外奖品");
    }


    public void setRuleImgUrl(String ruleImgUrl) {
        this.ruleImgUrl = ruleImgUrl;
    }

}
