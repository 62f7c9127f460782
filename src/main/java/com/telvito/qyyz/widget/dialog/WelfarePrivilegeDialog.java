/*
 * Pages through welfare privilege entries in a banner with a circle indicator, starting at a
 * chosen entry. setData must supply the list and the start index before showing; with no entries,
 * the dialog closes itself.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.WelfarePrivilegeDialogBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import app.util.AppManager;

/**
 * 福利特权
 */
public class WelfarePrivilegeDialog extends BaseDialog {
    @BindView(R.id.dwp_banner)
    public Banner banner;
    @BindView(R.id.dwp_indicator)
    public CircleIndicator circleIndicator;

    private List<WelfarePrivilegeEntity> dataList;
    private int selectPos;

    @Override
    public int getLayout() {
        return R.layout.dialog_welfare_privilege;
    }

    @OnClick({R.id.dwp_close_btn})
    public void OnClick(View view) {
        dismiss();
    }

    @Override
    public void initEvents() {
        if (dataList == null || dataList.size() <= 0) {
            dismiss();
            return;
        }

        // The start position is the zero-based selectPos plus one (for example, selectPos 0 gives
        // 1), and it is set before the adapter.
        banner.setStartPosition(selectPos + 1);
        banner.setAdapter(new WelfarePrivilegeDialogBannerAdapter(getActivity(), dataList))
                .isAutoLoop(false);
        banner.setIndicator(circleIndicator, false);

        // Seven dp, converted to pixels, sets both indicator widths.
        int indicatorSize = AppManager.dpToPx(getActivity(), 7.0F);
        banner.setIndicatorWidth(indicatorSize, indicatorSize);
    }

    public void setData(List<WelfarePrivilegeEntity> dataList, int selectPos) {
        this.dataList = dataList;
        this.selectPos = selectPos;
    }
}
