/*
 * Contract for a web content screen. The presenter fetches a notice by id, the app config or the
 * play instructions. The view receives these as NoticeDetailsEntity, ConfigEntity and a plain
 * string.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;

public interface WebContract {
    interface View extends BaseContract.BaseView {
        void setNoticeDetails(NoticeDetailsEntity data);

        void loadConfig(ConfigEntity data);

        void loadPlayInstructions(String data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNoticeDetails(String id);

        void getConfig();

        void getPlayInstructions();
    }

}
