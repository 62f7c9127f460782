/*
 * Feeds a three-level province, city and district picker from the area API and maps the picked
 * positions back to area records. setProvinceData loads the top level with parent id 0. Picking a
 * province loads its cities through setCityData, and picking a city loads its districts through
 * setDistrictData, each using the id of the chosen record. Each response replaces the matching
 * list and hands the names to the picker in the same order, so a position in the picker is also an
 * index into that list. onData then looks up the three records by position.
 */
package com.telvito.qyyz.widget.dialog;

import android.content.Context;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.AreaEntity;

import java.util.ArrayList;
import java.util.List;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ShippingAddressDialog extends DistrictSelectorDialog {

    /**
     * These lists hold the records behind the names shown at each level; each is swapped for a new
     * list on every successful load.
     */
    private ArrayList<AreaEntity> provinceList = new ArrayList<AreaEntity>();
    private ArrayList<AreaEntity> cityList = new ArrayList<AreaEntity>();
    private ArrayList<AreaEntity> districtList = new ArrayList<AreaEntity>();

    public ShippingAddressDialog(Context context) {
        super(context, "收货地址");
    }


    @Override
    public void onData(boolean isConfirm, int provincePosition, int cityPosition, int threePosition, String address) {
        // A province position of -1 means nothing is selected, and nothing is passed on; only a
        // confirmed choice reaches getData.
        if (provincePosition != -1) {
            System.err.println(address);
            if (isConfirm) {
                getData(provinceList.get(provincePosition), cityList.get(cityPosition), districtList.get(threePosition), address);
            }
        }
    }

    @Override
    public void setCityData(int provincePosition) {
        // A position outside provinceList makes get throw before any request starts; the catch
        // prints it and no cities load.
        try {
            App
                    .getInstance()
                    .getComponent()
                    .getDataManager()
                    .getAreaList(provinceList.get(provincePosition).getId())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<AreaEntity>>() {
                        @Override
                        public void onSuccess(List<AreaEntity> areaEntityList) {
                            // Copying into a new ArrayList keeps cityList aligned, index for
                            // index, with the names built just below.
                            cityList =new ArrayList<>(areaEntityList);
                            ArrayList<String> cityData = new ArrayList<String>();
                            for(AreaEntity areaEntity : areaEntityList){
                                cityData.add(areaEntity.getName());
                            }
                            setCityList(cityData);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setDistrictData(int cityPosition) {
        // cityList must already hold the current province's cities, as set by setCityData's
        // response, so that cityPosition picks the right id.
        try {
            App
                    .getInstance()
                    .getComponent()
                    .getDataManager()
                    .getAreaList(cityList.get(cityPosition).getId())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<AreaEntity>>() {
                        @Override
                        public void onSuccess(List<AreaEntity> areaEntityList) {
                            districtList =new ArrayList<>(areaEntityList);
                            ArrayList<String> districtData = new ArrayList<String>();
                            for(AreaEntity areaEntity : areaEntityList){
                                districtData.add(areaEntity.getName());
                            }
                            setDistrictList(districtData);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setProvinceData() {
        // Parent id 0 requests the top-level areas, which become the provinces.
        App
                .getInstance()
                .getComponent()
                .getDataManager()
                .getAreaList(0)
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AreaEntity>>() {
                    @Override
                    public void onSuccess(List<AreaEntity> areaEntityList) {
                        provinceList =new ArrayList<>(areaEntityList);
                        ArrayList<String> provinceData = new ArrayList<String>();
                        for(AreaEntity areaEntity : areaEntityList){
                            provinceData.add(areaEntity.getName());
                        }
                        setProvinceList(provinceData);
                    }
                });
    }

    /**
     * Empty here; overriding it receives the confirmed province, city and district records and the
     * address string from onData.
     */
    public void getData(AreaEntity province, AreaEntity city, AreaEntity district, String address) {

    }
}
