/*
 * Lets one class serve as network bean, LitePal cache row and adapter item. A cached row brings
 * its sub-categories back only as text in json. getSunTypes parses that text into sunTypes once,
 * on first read, while a row parsed from the network has sunTypes set directly. When json is empty
 * and sunTypes was never set, getSunTypes returns null.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A first-level mall category with its sub-categories. It is also the LitePal row of the local
 * menu cache, where the sub-categories are kept as JSON in json; getSunTypes reads them back from
 * there for a cached row. index is the row type of the right-hand list (1 is the trailing filler);
 * index, select and selectInt are screen state, transient so neither Gson nor the cache keeps them.
 */
public class MenuEntity extends LitePalSupport implements MultiItemEntity {
    private String name;
    private String json;
    private List<SunTypesBean> sunTypes;
    private transient int index;
    private transient boolean select;
    private transient int selectInt;

    /**
     * LitePal and Gson build rows through this no-arg constructor, so every loaded or parsed row
     * has index 0.
     */
    public MenuEntity() {
    }

    /**
     * Builds rows that come from no data, e.g. new MenuEntity(1) as the filler, whose name and
     * sunTypes stay null.
     */
    public MenuEntity(int index) {
        this.index = index;
    }

    @Override
    public int getItemType() {
        return index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<SunTypesBean> getSunTypes() {
        // The parse runs only while sunTypes is null, so a later setJson goes unseen once a list
        // is cached. "[]" gives an empty list, and malformed text makes Gson throw
        // JsonSyntaxException.
        if (sunTypes == null && !TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds SunTypesBean
            // objects rather than maps.
            sunTypes = new Gson().fromJson(json, new TypeToken<List<SunTypesBean>>() {
            }.getType());
        }
        return sunTypes;
    }

    public void setSunTypes(List<SunTypesBean> sunTypes) {
        this.sunTypes = sunTypes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectInt() {
        return selectInt;
    }

    public void setSelectInt(int selectInt) {
        this.selectInt = selectInt;
    }

    /**
     * A second-level category; its id opens the goods list of that category.
     */
    public static class SunTypesBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
