/*
 * Declares feedback submission: commitSheet sends two category levels, the text, a box id, picture
 * paths and a qq contact, and commitState reports whether it succeeded.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

import java.util.List;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView {
        void commitState(boolean isSuccess);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * pFiles are the picture paths to send with the feedback.
         */
        void commitSheet(String oneLevel, String twoLevel, String content, String boxId, List<String> pFiles, String qq);
    }
}
