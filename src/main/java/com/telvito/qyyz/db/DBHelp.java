/*
 * Keeps a search-history table through LitePal. It reads the 20 newest HistorySql rows, adds a
 * title or refreshes its timestamp, and clears all rows.
 */
package com.telvito.qyyz.db;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class DBHelp {

    /**
     * 获取历史数据库
     */
    public static List<HistorySql> getHistorySQL(){
        // date holds epoch milliseconds as text, so this sort follows string order.
        List<HistorySql> historySqlList = LitePal.order("date desc")
                .limit(20)
                .find(HistorySql.class);
        return historySqlList;
    }

    /**
     * 保存历史查询记录
     */
    public static void saveHistorySQL(String title,String typeid){
        // Null or empty titles are not stored.
        if(TextUtils.isEmpty(title)) return;
        List<HistorySql> historySqlList = LitePal.where("title = ?",title).find(HistorySql.class);
        // A known title only gets a new date, which moves it to the top without adding a duplicate
        // row; its typeid stays unchanged.
        if(historySqlList.size() > 0){
            ContentValues values = new ContentValues();
            values.put("date",String.valueOf(new Date().getTime()));
            LitePal.updateAll(HistorySql.class,values,"title = ?",title);
        }else{
            HistorySql historySql = new HistorySql();
            historySql.setDate(String.valueOf(new Date().getTime()));
            historySql.setTitle(title);
            historySql.setTypeid(typeid);
            historySql.save();
        }
    }

    /**
     * 删除历史数据库
     */
    public static List<HistorySql> delAllHistorySQL(){
        LitePal.deleteAll(HistorySql.class);
        // Returns a fresh empty list for callers to show in place of the cleared one.
        List<HistorySql> historySqlList = new ArrayList<>();
        return historySqlList;
    }

}
