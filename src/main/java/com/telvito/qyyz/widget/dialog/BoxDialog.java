/*
 * Shows a purchase dialog for one box: its icon and name, a count field bounded by a per-purchase
 * limit, an agreement toggle, and a grid of buy options. The box comes in through the argument
 * Bundle and is read in initEvents. initEvents also derives countLimit from the stored money limit
 * and the box price. The count is kept in range by the plus and minus controls and by a
 * TextWatcher that rewrites typed values. Tapping a grid option checks the toggle and the count,
 * then passes the box and a count to OnBoxOpenListener and closes the dialog; setData must run
 * before initEvents, since the grid is built from that list there.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.ProviderAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.store.AppPreferences;
import app.store.UserSession;

import app.util.AppManager;
import app.util.ImageLoader;

public class BoxDialog extends BaseDialog {

    /**
     * Bundle key under which getInstance stores the box and initEvents reads it back.
     */
    public static final String BOX_DATA = "boxData";

    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.tvBox)
    public TextView tvBox;
    @BindView(R.id.layoutDecrease)
    public View layoutDecrease;
    @BindView(R.id.layoutIncrease)
    public View layoutIncrease;
    @BindView(R.id.etCount)
    public EditText etCount;
    @BindView(R.id.rvParam)
    public RecyclerView rvParam;
    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;

    /**
     * Box shown by the dialog; if the arguments lack it, this stays null and initEvents sets up
     * nothing beyond the agreement toggle.
     */
    private BoxEntity mBox;

    /**
     * Receives open requests and hint messages; it is null-checked before onBoxOpen and before the
     * limit message in plusOrSubtractBox.
     */
    private OnBoxOpenListener onBoxOpenListener;

    private ProviderAdapter providerAdapter;

    /**
     * Buy options for the grid; setData replaces the whole list, and initEvents reads it once.
     */
    private List<HomeBoxParamsEntity> data = new ArrayList<>();

    // 当前盲盒单次购买的最大个数
    private int countLimit;

    /**
     * Stores the box in the argument Bundle under BOX_DATA; initEvents reads it back from
     * getArguments.
     */
    public static BoxDialog getInstance(BoxEntity box) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BOX_DATA, box);
        BoxDialog dialog = new BoxDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_box;
    }

    @OnClick({R.id.ivClose, R.id.layoutBox, R.id.layoutDecrease, R.id.layoutIncrease, R.id.tvRule})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {

            dismiss();

        } else if (id == R.id.layoutBox) {

            // layoutBox is the tap area for the agreement toggle; its selected state is what both
            // buy paths check.
            toggleAgree.setSelected(!toggleAgree.isSelected());

        } else if (id == R.id.layoutDecrease) {

            // Special boxes keep their initial count, so plus and minus do nothing for them.
            if (mBox.isSpecialBox()) {
                return;
            }

            plusOrSubtractBox(0);

        } else if (id == R.id.layoutIncrease) {

            if (mBox.isSpecialBox()) {
                return;
            }

            plusOrSubtractBox(1);

        } else if (id == R.id.tvRule) {

            NavigationHelper.openWebModeWithoutUrl(requireActivity(), 0);

        }
    }

    /**
     * 是否加减盲盒（0：减，1：加
     */
    private void plusOrSubtractBox(int type) {
        String text = etCount.getText().toString().trim();

        // An empty field is reset to 1 instead of being stepped, whichever direction was pressed.
        if (TextUtils.isEmpty(text)) {
            etCount.setText("1");
            return;
        }

        int number = Integer.parseInt(text);

        if (type == 0) {
            // 减

            if (number <= 1) {
                return;
            }

            // The count never drops below 1 here: at 1 the method returns early, so 3 becomes 2
            // but 1 stays 1.
            number--;
        } else if (type == 1) {
            // 加

            if (number >= countLimit) {
                // At countLimit the count stays where it is and the listener shows the limit
                // message; with countLimit 16, pressing plus at 16 leaves 16.
                if (onBoxOpenListener != null) {
                    onBoxOpenListener.onBoxShow("单次购买金额不能超过" + AppPreferences.getLimitBoxMoney() + "元");
                }
                return;
            }

            number++;
        }

        // Writing the text also runs the TextWatcher from initEvents, which leaves any value from
        // 1 to countLimit unchanged.
        etCount.setText(String.valueOf(number));
    }

    @Override
    public void initEvents() {

        // The agreement toggle starts from the state saved in the user session.
        toggleAgree.setSelected(UserSession.getInstance().isNoticeChecked());

        Bundle bundle = getArguments();
        if (bundle != null) {
            mBox = (BoxEntity) bundle.getSerializable(BOX_DATA);
        }
        if (mBox != null) {
            // The icon is loaded at 225 by 180 dp, converted to pixels.
            ImageLoader.loadSizedImage(requireActivity(), ivBox, mBox.getIcon(),
                    AutoSizeUtils.dp2px(requireActivity(), 225),
                    AutoSizeUtils.dp2px(requireActivity(), 180));
            tvBox.setText(mBox.getName());

            String boxPrice = mBox.getPrice();
            // Without a price no limit can be computed, so the text watcher, adapter and grid are
            // never set up.
            if (TextUtils.isEmpty(boxPrice)) {
                return;
            }

            // 限制金额除以盲盒金额，向下取整
            BigDecimal divide = new BigDecimal(AppPreferences.getLimitBoxMoney())
                    .divide(new BigDecimal(boxPrice), 1, BigDecimal.ROUND_DOWN);
            // The division keeps one decimal place rounded down, and intValue drops it: a limit of
            // 500 with a price of 30 gives 16.6, so countLimit is 16. A price above the limit
            // gives 0.
            countLimit = divide.intValue();
            // 0 is shown when not even one box fits the limit, and the TextWatcher then leaves it,
            // since its reset to 1 needs countLimit above 0.
            if (countLimit > 0) {
                etCount.setText("1");
            } else {
                etCount.setText("0");
            }

            if (mBox.isSpecialBox()) {
                // TYPE_NULL blocks keyboard entry for special boxes; with plus and minus ignored
                // too, their count stays at its initial value.
                etCount.setInputType(InputType.TYPE_NULL);
            } else {
                etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    // Empty text is let through so the user can clear the field while typing;
                    // verificationBeforeBuy then treats it as 1.
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }

                    int number;
                    try {
                        number = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        number = Integer.MAX_VALUE;
                    }
                    // Setting the text inside afterTextChanged calls this watcher again; the
                    // second pass finds the value in range and stops. Input above
                    // Integer.MAX_VALUE is treated as over the limit.
                    if (number <= 0 && countLimit > 0) {
                        etCount.setText("1");
                    } else if (number > countLimit) {
                        // With countLimit 16, typing 0 becomes 1, and typing 25 shows the limit
                        // toast and becomes 16.
                        AppManager.getInstance().showToast("单次购买金额不能超过" + AppPreferences.getLimitBoxMoney() + "元");
                        etCount.setText(String.valueOf(countLimit));
                    }

                    // Each rewrite puts the cursor back at the end, so typing continues after the
                    // last digit.
                    etCount.setSelection(etCount.getText().toString().length());
                }
            });

            providerAdapter = new ProviderAdapter(R.layout.item_parameter, data, boxPrice);
            providerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    HomeBoxParamsEntity item = providerAdapter.getItem(position);

                    // times picks the buy path: 1 buys the count in etCount, more than 1 opens
                    // that many as a multiple, and 0, negatives or non-numeric values do nothing.
                    String itemTimes = item.getTimes();
                    try {
                        int times = Integer.parseInt(itemTimes);
                        if (times == 1) {
                            verificationBeforeBuy();
                        } else if (times > 1) {
                            verificationBeforeMultipleBuy(times);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            });

            // setData may have stored null; an empty list is put in its place so data.size() below
            // does not fail.
            if (data == null) {
                data = new ArrayList<>();
            }

            // Captured once, so the span layout follows the list size at this moment and not later
            // changes.
            final int dataSize = data.size();
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            // Two columns. A single item fills the row, and with three or five items the last one
            // spans both columns. Five items give two rows of pairs and a full-width fifth row;
            // six or more each take one column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (dataSize == 1) {
                        return 2;
                    } else if (dataSize == 2) {
                        return 1;
                    } else if (dataSize == 3) {
                        return position == 2 ? 2 : 1;
                    } else if (dataSize == 4) {
                        return 1;
                    } else if (dataSize == 5) {
                        return position == 4 ? 2 : 1;
                    } else {
                        return 1;
                    }
                }
            });
            // Adding the 8 dp spacing only when none exists stops a repeated initEvents on the
            // same RecyclerView from doubling the gaps.
            if (rvParam.getItemDecorationCount() == 0) {
                rvParam.addItemDecoration(new GridSpacingItemDecoration(
                        layoutManager.getSpanCount(), AutoSizeUtils.dp2px(getContext(), 8), false));
            }
            rvParam.setLayoutManager(layoutManager);
            rvParam.setAdapter(providerAdapter);
        }
    }

    private void verificationBeforeBuy() {
        // Both buy paths stop here until the agreement toggle is selected.
        if (!toggleAgree.isSelected()) {
            onBoxOpenListener.onBoxShow(getString(R.string.hint_user_notice));
            return;
        }

        // Starts at 1, so an empty or unparseable field still buys one box.
        int number = 1;
        String count = etCount.getText().toString().trim();
        if (!TextUtils.isEmpty(count)) {
            try {
                number = Integer.parseInt(count);
            } catch (NumberFormatException e) {

            }
        }

        // A count of 0, which the field shows when countLimit is 0, stops here with a hint instead
        // of opening.
        if (number <= 0) {
            onBoxOpenListener.onBoxShow(getString(R.string.hint_input));
        } else {
            if (onBoxOpenListener != null) {
                onBoxOpenListener.onBoxOpen(mBox, number, false);
            }
            // The dialog closes after a valid request even when no listener is set.
            dismiss();
        }
    }

    /**
     * 多倍开
     */
    private void verificationBeforeMultipleBuy(int times) {
        if (!toggleAgree.isSelected()) {
            onBoxOpenListener.onBoxShow(getString(R.string.hint_user_notice));
            return;
        }

        // onItemClick only passes values above 1, so this branch is a guard for other callers.
        if (times <= 0) {
            onBoxOpenListener.onBoxShow(getString(R.string.hint_input));
        } else {
            if (onBoxOpenListener != null) {
                // isMultiple true tells the listener that number is the option's multiple, not a
                // typed count.
                onBoxOpenListener.onBoxOpen(mBox, times, true);
            }
            dismiss();
        }
    }
    /**
     * Replaces the option list; it only affects the grid if called before initEvents.
     */
    public BoxDialog setData(List<HomeBoxParamsEntity> data) {
        this.data = data;
        return this;
    }

    /**
     * The listener is read at click time, so it only has to be set before the user interacts.
     */
    public BoxDialog setOnBoxOpenListener(OnBoxOpenListener onBoxOpenListener) {
        this.onBoxOpenListener = onBoxOpenListener;
        return this;
    }

    /**
     * onBoxOpen carries the purchase request to the host, and onBoxShow carries hint text for the
     * host to display.
     */
    public interface OnBoxOpenListener {

        /**
         * 开启盲盒
         *
         * @param box box
         * @param number 盲盒数量（单开的数量）
         * @param isMultiple 是否多倍开
         */
        void onBoxOpen(BoxEntity box, int number, boolean isMultiple);

        /**
         * 显示提示
         *
         * @param message message
         */
        void onBoxShow(String message);

    }

}
