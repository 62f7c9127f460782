/*
 * Declares profile editing: postHeaderUrl takes a picked LocalMedia image and postName a new
 * nickname, and the view gets the values back through setHeaderUrl and setName.
 */
package com.telvito.qyyz.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.qyyz.base.mvp.BaseContract;

public interface ChangeNameContract {
    /**
     * Avatar and nickname screens: each gets back the value the server accepted.
     */
    interface View extends BaseContract.BaseView {
        void setHeaderUrl(String path);

        void setName(String path);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void postHeaderUrl(LocalMedia localMedia);

        void postName(String name);
    }
}
