/*
 * Bottom-anchored dialog for picking a province, city and district from three side-by-side lists,
 * with a subclass supplying the data through abstract callbacks. A tap, or a scroll that comes to
 * rest, selects a row, highlights it and hands its index to the subclass to load the next level.
 * Each set...List call then selects its own first row, so one province choice cascades down to a
 * district and reports the combined name through onData. The three adapters read the outer lists,
 * selected indices and colours directly, so those fields are state shared between the listeners
 * and the adapters. Cancel reports -1 indices; commit reports the chosen ones; both dismiss.
 */
package com.telvito.qyyz.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;

import app.util.ViewSizeUtils;

/**
 * Subclasses must implement the four data callbacks. The constructor builds, sizes and wires the
 * whole dialog, and each later show() asks for provinces again.
 */
public abstract class DistrictSelectorDialog extends AlertDialog {

    private Context context;

    private TextView tvTitle, tvCommit, tvCancel;

    private ListView lvProvince, lvCity, lvDistrict;

    /**
     * Text colours for ordinary and highlighted rows. They start from resources and can be
     * replaced by setTextColor.
     */
    private int defColor, selColor;

    /**
     * Index of the highlighted row in each list, starting at 0. Only the item-click listeners
     * change them, and set...List resets its own level to 0 by clicking the first row.
     */
    private int selProvincePosition, selCityPosition, selDistrictPosition;

    /**
     * Backing data for the adapters. set...List replaces the contents in place, so the adapter
     * keeps reading the same list object.
     */
    private ArrayList<String> provinceList, cityList, districtList;

    private ProvinceAdap provinceAdap;

    private CityAdap cityAdap;

    private DistrictAdap districtAdap;

    public DistrictSelectorDialog(Context context, String title) {
        super(context);
        this.context = context;
        defColor = ContextCompat.getColor(context, R.color.color_666666);
        selColor = ContextCompat.getColor(this.context, R.color.color_ff8824);
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        // Builds the view tree, sizes the window and attaches listeners before the constructor
        // returns, so the list setters can be called on a fresh instance.
        setContentView(title);
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast
     * to 28.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Tree: a vertical root holding an action row (cancel, title, commit), a one-pixel separator
     * and a row of three equally sized lists for province, city and district.
     */
    private LinearLayout getLayout() {
        int padding = dip2px(context, 10);
        LinearLayout layRoot = new LinearLayout(context);
        layRoot.setOrientation(LinearLayout.VERTICAL);
        layRoot.setBackgroundColor(Color.WHITE);
        ViewSizeUtils.setViewSize(layRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);

        LinearLayout layAction = new LinearLayout(context);
        layAction.setOrientation(LinearLayout.HORIZONTAL);
        layAction.setGravity(Gravity.CENTER);
        ViewSizeUtils.setViewSize(layAction, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);

        tvCancel = new TextView(context);
        tvCancel.setPadding(padding, padding, padding, padding);
        tvCancel.setText("取消");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ViewSizeUtils.setViewSize(tvCancel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(padding, padding, padding, padding);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ViewSizeUtils.setViewSize(tvTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0);

        tvCommit = new TextView(context);
        tvCommit.setPadding(padding, padding, padding, padding);
        tvCommit.setText("确定");
        tvCommit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ViewSizeUtils.setViewSize(tvCommit, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);

        View viewLine = new View(context);
        viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_3d3d3d));
        ViewSizeUtils.setViewSize(viewLine, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 0);

        LinearLayout layList = new LinearLayout(context);
        layList.setOrientation(LinearLayout.HORIZONTAL);
        layList.setBaselineAligned(false);
        ViewSizeUtils.setViewSize(layList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);

        lvProvince = new ListView(context);
        lvProvince.setBackgroundColor(Color.WHITE);
        lvProvince.setDivider(null);
        lvProvince.setVerticalScrollBarEnabled(false);
        ViewSizeUtils.setViewSize(lvProvince, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0);

        lvCity = new ListView(context);
        lvCity.setBackgroundColor(Color.WHITE);
        lvCity.setDivider(null);
        lvCity.setVerticalScrollBarEnabled(false);
        ViewSizeUtils.setViewSize(lvCity, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0);

        lvDistrict = new ListView(context);
        lvDistrict.setBackgroundColor(Color.WHITE);
        lvDistrict.setDivider(null);
        lvDistrict.setVerticalScrollBarEnabled(false);
        ViewSizeUtils.setViewSize(lvDistrict, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0);

        layList.addView(lvProvince);
        layList.addView(lvCity);
        layList.addView(lvDistrict);

        layAction.addView(tvCancel);
        layAction.addView(tvTitle);
        layAction.addView(tvCommit);

        layRoot.addView(layAction);
        layRoot.addView(viewLine);
        layRoot.addView(layList);

        return layRoot;
    }

    private void setContentView(String title) {
        // show() followed at once by cancel() runs the dialog's creation once, so the window
        // content set next stays in place when the dialog is really shown. provinceAdap is still
        // null here, so the overridden show() skips setProvinceData.
        this.show();
        this.cancel();
        Window window = this.getWindow();
        window.setContentView(getLayout());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAndExit);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Starts at full screen width and a third of the screen height. The global-layout listener
        // below replaces the height once rows are measured.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = context.getResources().getDisplayMetrics().heightPixels / 3;
        window.setAttributes(lp);
        setData(title);
    }

    private void setData(String title) {
        provinceList = new ArrayList<>();
        provinceAdap = new ProvinceAdap(context);
        lvProvince.setAdapter(provinceAdap);
        lvProvince.setOnItemClickListener(provinceItemClickListener);
        // When a fling or drag comes to rest, the topmost visible row is clicked, so scrolling
        // alone changes the selection and reloads the lower levels. The view passed is the
        // ListView itself.
        lvProvince.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lvProvince.getChildCount() != 0) {
                        lvProvince.performItemClick(view, firstVisibleItem, firstVisibleItem);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
        // Waits for the first layout that has real row widths, then fits the window to ten
        // province rows plus the title bar.
        lvProvince.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lvProvince.getChildCount() > 0 && lvProvince.getChildAt(0).getWidth() != 0) {
                    for (int position = 0; position < lvProvince.getChildCount(); position++) {
                        int itemHeight = lvProvince.getChildAt(position).getMeasuredHeight();
                        Window dialogWindow = getWindow();
                        WindowManager.LayoutParams params = dialogWindow.getAttributes();
                        params.width = context.getResources().getDisplayMetrics().widthPixels;
                        // For example, 40px rows and a 60px title give 40 * 10 + 60 = 460px.
                        params.height = itemHeight * 10 + tvTitle.getMeasuredHeight();
                        dialogWindow.setAttributes(params);
                        // Removing the listener keeps later layouts, such as list refreshes, from
                        // resizing the window again.
                        lvProvince.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        // The city and district lists get the same adapter, click and scroll-to-select wiring as
        // the province list.
        cityList = new ArrayList<>();
        cityAdap = new CityAdap(context);
        lvCity.setAdapter(cityAdap);
        lvCity.setOnItemClickListener(cityItemClickListener);
        lvCity.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lvCity.getChildCount() != 0) {
                        lvCity.performItemClick(view, firstVisibleItem, firstVisibleItem);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
        districtList = new ArrayList<>();
        districtAdap = new DistrictAdap(context);
        lvDistrict.setAdapter(districtAdap);
        lvDistrict.setOnItemClickListener(districtItemClickListener);
        lvDistrict.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lvDistrict.getChildCount() != 0) {
                        lvDistrict.performItemClick(view, firstVisibleItem, firstVisibleItem);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
        tvTitle.setText(title);
        // Reports no selection with all indices -1 and an empty address, then closes the dialog.
        tvCancel.setOnClickListener(v -> {
            DistrictSelectorDialog.this.onData(true, -1, -1, -1, "");
            DistrictSelectorDialog.this.dismiss();
        });
        tvCommit.setOnClickListener(v -> {
            // Requires each selected index to be inside its list. For example, an empty district
            // list makes get throw here.
            String address = provinceList.get(selProvincePosition) + cityList.get(selCityPosition) + districtList.get(selDistrictPosition);
            onData(true, selProvincePosition, selCityPosition, selDistrictPosition, address);
            dismiss();
        });
    }

    /**
     * Takes effect only on rows built afterwards, because no adapter is notified here.
     */
    public void setTextColor(int defColor, int selColor) {
        this.defColor = defColor;
        this.selColor = selColor;
    }
    /**
     * listView 省的点击事件
     */
    private AdapterView.OnItemClickListener provinceItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the index before notifying, so getView recolours the chosen row. setCityData
            // is then given the index, letting the subclass load that province's cities.
            selProvincePosition = position;
            provinceAdap.notifyDataSetChanged();
            lvProvince.setSelection(position);
            setCityData(position);
        }
    };

    /**
     * listView 市的点击事件
     */
    private AdapterView.OnItemClickListener cityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selCityPosition = position;
            cityAdap.notifyDataSetChanged();
            lvCity.setSelection(position);
            // Passes the city index on to the subclass to load districts.
            setDistrictData(position);
        }
    };
    /**
     * listView 区的点击事件
     */
    private AdapterView.OnItemClickListener districtItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selDistrictPosition = position;
            districtAdap.notifyDataSetChanged();
            lvDistrict.setSelection(position);
            String address = provinceList.get(selProvincePosition) + cityList.get(selCityPosition) + districtList.get(selDistrictPosition);
            // The false flag tells onData the dialog stays open. This fires on every district
            // selection, including the automatic first-row click from setDistrictList.
            onData(false, selProvincePosition, selCityPosition, selDistrictPosition, address);
        }
    };

    /**
     * Any failure while applying the colours is printed and ignored.
     */
    public void setActionBarStyle(int titleColor, int cancleColor, int commitColor) {
        try {
            tvTitle.setTextColor(titleColor);
            tvCancel.setTextColor(cancleColor);
            tvCommit.setTextColor(commitColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示操作栏
     */
    public void setShowActionBar(boolean isShow) {
        // The cancel button's parent is the action row built in getLayout, so this hides or shows
        // the title and both buttons together.
        LinearLayout view = (LinearLayout) tvCancel.getParent();
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list is ignored and the previous provinces stay.
     */
    public void setProvinceList(ArrayList<String> provinceList) {
        if (provinceList == null || provinceList.size() == 0) {
            return;
        }
        this.provinceList.clear();
        this.provinceList.addAll(provinceList);
        provinceAdap.notifyDataSetChanged();
        // Clicking row 0 resets the selection and starts the cascade through setCityData. The row
        // view may not exist yet, since getChildAt only returns laid-out children.
        lvProvince.performItemClick(lvProvince.getChildAt(0), 0, 0);
    }

    public void setCityList(ArrayList<String> cityList) {
        if (cityList == null || cityList.size() == 0) {
            return;
        }
        this.cityList.clear();
        this.cityList.addAll(cityList);
        cityAdap.notifyDataSetChanged();
        // Selects the first city, which leads to setDistrictData(0).
        lvCity.performItemClick(lvCity.getChildAt(0), 0, 0);
    }

    public void setDistrictList(ArrayList<String> districtList) {
        if (districtList == null || districtList.size() == 0) {
            return;
        }
        this.districtList.clear();
        this.districtList.addAll(districtList);
        districtAdap.notifyDataSetChanged();
        // Selects the first district, which sends onData with isDismiss false.
        lvDistrict.performItemClick(lvDistrict.getChildAt(0), 0, 0);
    }

    @Override
    public void show() {
        // The guard keeps a second show() on a visible dialog from reloading data. provinceAdap is
        // null only during the constructor's show().
        if (!this.isShowing()) {
            super.show();
            if (provinceAdap != null) {
                setProvinceData();
            }
        }
    }


    /**
     * Called from show() each time the dialog becomes visible after construction. The
     * implementation is expected to call setProvinceList.
     */
    public abstract void setProvinceData();

    /**
     * Called with the clicked province index. Feeding setCityList from here continues the cascade.
     */
    public abstract void setCityData(int provincePosition);

    /**
     * Called with the clicked city index. Feeding setDistrictList from here continues the cascade.
     */
    public abstract void setDistrictData(int cityPosition);

    /**
     * isDismiss is true for cancel and commit, and false for a district selection while the dialog
     * stays open. Cancel passes -1 for every index and an empty address.
     */
    public abstract void onData(boolean isDismiss, int provincePosition, int cityPosition, int districtPosition, String address);

    /**
     * 省数据的Adapter
     */
    public class ProvinceAdap extends BaseAdapter {

        private Context context;

        public ProvinceAdap(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts the outer list directly, so notifyDataSetChanged after an in-place
            // replacement is enough to refresh.
            return provinceList.size();
        }

        @Override
        public Object getItem(int position) {
            return provinceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions, matching the ids passed to performItemClick.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvTitle;
            // Reuses a recycled row when the list offers one. Every attribute is set on each call,
            // so no state from the row's previous position remains.
            if (convertView == null) {
                tvTitle = new TextView(context);
            } else {
                tvTitle = (TextView) convertView;
            }
            tvTitle.setGravity(Gravity.CENTER);
            // Padding here is in raw pixels, not dp.
            tvTitle.setPadding(10, 10, 10, 10);
            tvTitle.setText(provinceList.get(position));
            // Colour is chosen on each bind, so only the row at selProvincePosition uses selColor.
            if (position == selProvincePosition) {
                tvTitle.setTextColor(selColor);
            } else {
                tvTitle.setTextColor(defColor);
            }
            return tvTitle;
        }
    }

    /**
     * 市的数据Adapter
     */
    public class CityAdap extends BaseAdapter {

        private Context context;

        public CityAdap(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads cityList live, like the province adapter.
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvTitle;
            if (convertView == null) {
                tvTitle = new TextView(context);
            } else {
                tvTitle = (TextView) convertView;
            }
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(10, 10, 10, 10);
            tvTitle.setText(cityList.get(position));
            // The highlight follows selCityPosition.
            if (position == selCityPosition) {
                tvTitle.setTextColor(selColor);
            } else {
                tvTitle.setTextColor(defColor);
            }
            return tvTitle;
        }
    }

    /**
     * 区的数据Adapter
     */
    public class DistrictAdap extends BaseAdapter {

        private Context context;

        public DistrictAdap(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads districtList live, like the province adapter.
            return districtList.size();
        }

        @Override
        public Object getItem(int position) {
            return districtList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvTitle;
            if (convertView == null) {
                tvTitle = new TextView(context);
            } else {
                tvTitle = (TextView) convertView;
            }
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(10, 10, 10, 10);
            tvTitle.setText(districtList.get(position));
            // The highlight follows selDistrictPosition.
            if (position == selDistrictPosition) {
                tvTitle.setTextColor(selColor);
            } else {
                tvTitle.setTextColor(defColor);
            }
            return tvTitle;
        }
    }
}
