/*
 * Runs the screen for adding a new shipping address or editing an existing one. The intent's
 * "editMode" extra (0 add, 1 edit) sets the title and, in edit mode, fills the form from a
 * ManageEntity. The region comes from one of two sources: ShippingAddressDialog, or an in-page
 * three-level list (province, city, county) shown in rvArea. Lists for that picker come from the
 * presenter's getArea and return through loadAreaData, which caches them in areaCache by parent
 * id. Saving checks the fields in order and sends an AddressEntity through addNewAddress or
 * editAddress. handleSuccessful then shows a toast and closes the screen.
 */
package com.telvito.qyyz.ui.setting;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.AddressPresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.NewContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.AreaAdapter;
import com.telvito.qyyz.widget.dialog.ShippingAddressDialog;

import java.util.List;

import app.util.CommonUtils;
import app.util.FormatValidator;

public class NewActivity extends BaseActivity<AddressPresenter> implements NewContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvPlus)
    public TextView tvPlus;
    @BindView(R.id.etClient)
    public EditText etClient;
    @BindView(R.id.etNumber)
    public EditText etNumber;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.etDetail)
    public EditText etDetail;
    @BindView(R.id.toggleSwitch)
    public Switch toggleSwitch;
    @BindView(R.id.layoutAddress)
    public View layoutAddress;

    @BindView(R.id.tvProvince)
    public TextView tvProvince;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvCounty)
    public TextView tvCounty;

    @BindView(R.id.rvArea)
    public RecyclerView rvArea;
    @BindView(R.id.btnSave)
    public Button btnSave;
    public AreaAdapter areaAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * 0 means add and 1 means edit, read from the "editMode" extra with 0 as the default. Any
     * other value leaves the title untouched and makes submitAddress send nothing.
     */
    public int mode;
    /**
     * Set only in edit mode. It supplies the record id and the fallback region codes that
     * submitAddress uses.
     */
    public ManageEntity editEntity;

    /**
     * Keyed by parent id: 0 holds the province list, a province id holds its cities, and a city id
     * holds its counties. All levels share one key space.
     */
    public final SparseArray<List<AreaEntity>> areaCache = new SparseArray<>();
    /**
     * Which list rvArea shows: -1 before any list has loaded, then 0 provinces, 1 cities, 2
     * counties. It changes only when a list is actually displayed.
     */
    @IntRange(from = -1, to = 2)
    public int level = -1;
    /**
     * -1 means nothing is chosen at that level. The id is the parent key for loading the next
     * level, and the code is what gets sent with the address.
     */
    public int provinceId = -1, provinceCode = -1;
    public int cityId = -1, cityCode = -1;
    public int countyId = -1, countyCode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        // With no "editMode" extra the screen opens in add mode.
        mode = getIntent().getIntExtra("editMode", 0);
        if (mode == 0) {
            tvAction.setText(R.string.text_add);
        } else if (mode == 1) {
            tvAction.setText(R.string.text_edit);
            tvPlus.setText(R.string.text_remove);
            tvPlus.setTextColor(ContextCompat.getColor(this, R.color.color_ff8827));
            editEntity = (ManageEntity) getIntent().getSerializableExtra("editData");
            if (editEntity != null) {
                etClient.setText(editEntity.getContacts());
                etNumber.setText(editEntity.getPhone());
                // The three region names are joined with single spaces, the same format the
                // confirm button writes.
                tvLocation.setText(editEntity.getProvinceName() + " " + editEntity.getCityName() + " " + editEntity.getAreaName());
                etDetail.setText(editEntity.getAddress());
                // Only the string "1" turns the default switch on; any other value, including
                // null, leaves it off.
                toggleSwitch.setChecked("1".equals(editEntity.getIsDefault()));
            }
        }
        btnSave.setVisibility(View.VISIBLE);
        areaAdapter = new AreaAdapter(R.layout.item_area);
        // Records the tapped item for the current level, shows its name in that level's tab in
        // normal style, then opens the next level. Example: at level 0, tapping a province with id
        // 11 sets provinceId to 11 and calls showAreaLevel(1, 11).
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AreaEntity entity = areaAdapter.getItem(position);
                if (level == 0) {
                    provinceId = entity.getId();
                    provinceCode = entity.getCode();
                    tvProvince.setText(entity.getName());
                    tvProvince.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvProvince.setTypeface(Typeface.DEFAULT);
                } else if (level == 1) {
                    cityId = entity.getId();
                    cityCode = entity.getCode();
                    tvCity.setText(entity.getName());
                    tvCity.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvCity.setTypeface(Typeface.DEFAULT);
                } else if (level == 2) {
                    countyId = entity.getId();
                    countyCode = entity.getCode();
                    tvCounty.setText(entity.getName());
                    tvCounty.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    tvCounty.setTypeface(Typeface.DEFAULT);
                }
                // Levels 0 and 1 lead on to the next list; a county pick at level 2 ends the chain
                // and waits for confirm.
                if (level > -1 && level < 2) {
                    showAreaLevel(level + 1, entity.getId());
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        rvArea.setLayoutManager(layoutManager);
        rvArea.setAdapter(areaAdapter);
    }

    @Override
    public void loadAreaData(int requestLevel, int requestId, List<AreaEntity> entities) {
        // Caching before display lets a later showAreaLevel for the same parent skip the request.
        areaCache.put(requestId, entities);
        level = requestLevel;
        areaAdapter.setNewInstance(entities);
        layoutManager.scrollToPosition(0);
        // Runs after level is updated, because the tabs it shows or hides depend on the new level.
        updateLevelViews();
    }

    @Override
    public void handleSuccessful() {
        toast(R.string.text_handle);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker panel and brings the save button back; only a second
        // back leaves the screen.
        if (layoutAddress.getVisibility() == View.VISIBLE) {
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ivBack, R.id.tvPlus, R.id.layoutLocation, R.id.layoutAddress, R.id.layoutContent, R.id.tvProvince, R.id.tvCity, R.id.tvCounty, R.id.tvConfirm, R.id.btnSave})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvPlus) {
            if (mode == 1) {
                if (editEntity != null) {
                    mPresenter.removeAddress(editEntity.getId());
                }
            }
        } else if (id == R.id.layoutLocation) {
            if (!CommonUtils.isRecentlyCalled(1000)) {
                new ShippingAddressDialog(mActivity) {
                    @Override
                    public void getData(AreaEntity province, AreaEntity city, AreaEntity area, String address) {
                        // The dialog result replaces all six ids and codes, so submitAddress uses
                        // it even if a partial in-page pick came earlier.
                        provinceCode = province.getCode();
                        cityCode = city.getCode();
                        countyCode = area.getCode();
                        provinceId = province.getId();
                        cityId = city.getId();
                        countyId = area.getId();
                        tvLocation.setText(address);
                    }
                }.show();
            }
        } else if (id == R.id.layoutAddress) {
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else if (id == R.id.layoutContent) {
            // Clicks inside the picker panel are consumed without action.
        } else if (id == R.id.tvProvince) {
            // Choosing the province tab clears every level and reloads the top list, which is
            // cached under parent id 0.
            provinceId = -1;
            provinceCode = -1;
            cityId = -1;
            cityCode = -1;
            countyId = -1;
            countyCode = -1;
            showAreaLevel(0, 0);
        } else if (id == R.id.tvCity) {
            // Acts only while counties are shown and a province is kept. It clears the city and
            // county and reloads that province's cities; at level 1 the city list is already
            // showing, so nothing happens.
            if (level == 2 && provinceId != -1) {
                cityId = -1;
                cityCode = -1;
                countyId = -1;
                countyCode = -1;
                showAreaLevel(1, provinceId);
            }
        } else if (id == R.id.tvCounty) {
            // The county tab is the last level; nothing to go back to.
        } else if (id == R.id.tvConfirm) {
            // The location text changes only when all three levels are picked; the panel closes
            // either way, keeping the earlier text if the pick is incomplete.
            if (provinceId != -1 && cityId != -1 && countyId != -1) {
                String province = tvProvince.getText().toString().trim();
                String city = tvCity.getText().toString().trim();
                String area = tvCounty.getText().toString().trim();
                tvLocation.setText(province + " " + city + " " + area);
            }
            layoutAddress.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnSave) {
            submitAddress();
        }
    }

    public final void showAreaLevel(int toLevel, int requestId) {
        // A cache miss, or a cached list that is empty, asks the presenter, which answers later
        // through loadAreaData. A hit repeats the same display steps at once.
        List<AreaEntity> entities = areaCache.get(requestId);
        if (CollectionUtils.isEmpty(entities)) {
            mPresenter.getArea(toLevel, requestId);
        } else {
            level = toLevel;
            areaAdapter.setNewInstance(entities);
            layoutManager.scrollToPosition(0);
            updateLevelViews();
        }
    }

    /**
     * Resets the current level's tab to the hint in bold dark text and shows the tabs up to that
     * level while hiding deeper ones. Earlier tabs keep the names set by item clicks.
     */
    public final void updateLevelViews() {
        if (level == 0) {
            tvProvince.setText(R.string.hint_option);
            tvProvince.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvProvince.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.GONE);
            tvCounty.setVisibility(View.GONE);
        } else if (level == 1) {
            tvCity.setText(R.string.hint_option);
            tvCity.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvCity.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvCounty.setVisibility(View.GONE);
        } else if (level == 2) {
            tvCounty.setText(R.string.hint_option);
            tvCounty.setTextColor(ContextCompat.getColor(this, R.color.color_1a1a1a));
            tvCounty.setTypeface(Typeface.DEFAULT_BOLD);
            tvProvince.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
            tvCounty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks contact, phone, phone format, region and detail in that order, stopping with a toast
     * at the first failure.
     */
    public final void submitAddress() {
        String contacts = etClient.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            toast("请填写收货人");
            return;
        }
        String phone = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号码");
            return;
        }
        if (!FormatValidator.isPhoneNumber(phone)) {
            toast(R.string.text_format);
            return;
        }
        // The region check reads the label text, not the ids, so in edit mode a prefilled label
        // passes without a new pick.
        String location = tvLocation.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            toast("请选择所在地区");
            return;
        }
        String address = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }
        boolean isDefault = toggleSwitch.isChecked();

        AddressEntity entity = new AddressEntity();
        entity.setContacts(contacts);
        entity.setPhone(phone);
        entity.setAddress(address);
        // The request encodes default as 1 and non-default as 2.
        entity.setIsDefault(isDefault ? 1 : 2);
        if (mode == 0) {
            // In add mode nothing is sent unless all three ids are set, and no message is shown.
            if (provinceId != -1 && cityId != -1 && countyId != -1) {
                entity.setProvinceCode(String.valueOf(provinceCode));
                entity.setCityCode(String.valueOf(cityCode));
                entity.setAreaCode(String.valueOf(countyCode));
                mPresenter.addNewAddress(entity);
            }
        } else if (mode == 1) {
            entity.setId(String.valueOf(editEntity.getId()));
            // An edit with no complete new pick sends the record's original codes, so the saved
            // region stays unchanged.
            if (provinceId != -1 && cityId != -1 && countyId != -1) {
                entity.setProvinceCode(String.valueOf(provinceCode));
                entity.setCityCode(String.valueOf(cityCode));
                entity.setAreaCode(String.valueOf(countyCode));
            } else {
                entity.setProvinceCode(editEntity.getProvinceCode());
                entity.setCityCode(editEntity.getCityCode());
                entity.setAreaCode(editEntity.getAreaCode());
            }
            mPresenter.editAddress(entity);
        }
    }
}
