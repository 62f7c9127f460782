/*
 * Holds one activity record made of a name, a gameShows string and two nested lists, with plain
 * getters and setters and no validation. ActivityTaskVoListDTO keeps the task fields and adds one
 * derived getter, getFinishTypes, which turns its finishType code into one of three R.drawable
 * constants. MhPlayChessAndAwardVoListDTO keeps the piece and award fields, and its
 * getAwardDialogText turns a missing dialog text into an empty string. The outer class only stores
 * the list references it is given and hands the same references back. The two lists are not linked
 * by any code here, though both row types carry a chessPieces string.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import com.telvito.qyyz.gdw.R;

import java.util.List;

public class MhChessCombinationVoEntity {

    private String activityName;
    /**
     * Returned by getActivityTaskVoList as stored, with no empty-list default, so callers that
     * iterate it must handle a null list themselves.
     */
    private List<ActivityTaskVoListDTO> activityTaskVoList;
    /**
     * gameShows is a raw String; nothing in this class parses or checks it.
     */
    private String gameShows;
    /**
     * Returned by reference like activityTaskVoList, so a caller that edits the returned list
     * changes this entity's list too.
     */
    private List<MhPlayChessAndAwardVoListDTO> mhPlayChessAndAwardVoList;


    public String getActivityName() {
        return activityName;
    }

    public List<ActivityTaskVoListDTO> getActivityTaskVoList() {
        return activityTaskVoList;
    }

    public String getGameShows() {
        return gameShows;
    }

    public List<MhPlayChessAndAwardVoListDTO> getMhPlayChessAndAwardVoList() {
        return mhPlayChessAndAwardVoList;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityTaskVoList(List<ActivityTaskVoListDTO> activityTaskVoList) {
        this.activityTaskVoList = activityTaskVoList;
    }

    public void setGameShows(String gameShows) {
        this.gameShows = gameShows;
    }

    public void setMhPlayChessAndAwardVoList(List<MhPlayChessAndAwardVoListDTO> mhPlayChessAndAwardVoList) {
        this.mhPlayChessAndAwardVoList = mhPlayChessAndAwardVoList;
    }

    /**
     * Only getAwardDialogText changes what it returns; every other getter hands back the stored
     * value unchanged.
     */
    public static class MhPlayChessAndAwardVoListDTO {
        private String awardDialogText;
        private String chessPieces;
        /**
         * The field named getIcon produces a getter called getGetIcon, which sits next to the
         * unrelated getIcon() for the icon field, so take care not to mix the two.
         */
        private String getIcon;
        private String icon;
        private int id;
        /**
         * isCan is an int whose values are neither checked nor mapped anywhere in this class.
         */
        private int isCan;
        private String noGetIcon;
        /**
         * sortNum is only stored; neither this class nor the outer list getter sorts rows by it.
         */
        private int sortNum;
        private int type;

        public String getAwardDialogText() {
            // Null and empty both come back as "", so callers can use the result without a null
            // check; a stored null yields "" and a stored "abc" yields "abc". The field itself
            // still keeps null.
            return TextUtils.isEmpty(awardDialogText) ? "" : awardDialogText;
        }

        public String getChessPieces() {
            return chessPieces;
        }

        public String getGetIcon() {
            return getIcon;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIsCan() {
            return isCan;
        }

        public String getNoGetIcon() {
            return noGetIcon;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getType() {
            return type;
        }

        public void setAwardDialogText(String awardDialogText) {
            this.awardDialogText = awardDialogText;
        }

        public void setChessPieces(String chessPieces) {
            this.chessPieces = chessPieces;
        }

        public void setGetIcon(String getIcon) {
            this.getIcon = getIcon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCan(int isCan) {
            this.isCan = isCan;
        }

        public void setNoGetIcon(String noGetIcon) {
            this.noGetIcon = noGetIcon;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Besides its plain fields, this row type derives a drawable constant from finishType through
     * getFinishTypes.
     */
    public static class ActivityTaskVoListDTO {
        private int activityId;
        private String chessPieces;
        private int chessPiecesId;
        private String createDate;
        private String createUser;
        /**
         * finishCount is a String while taskTargetQuantity is an int, so comparing progress with
         * the target needs finishCount parsed first.
         */
        private String finishCount;
        /**
         * finishType drives getFinishTypes; only the values 1 and 2 have their own mapping there.
         */
        private int finishType;
        private int id;
        /**
         * isOnSale, status and taskType are held as Strings, and no fixed set of values is
         * enforced for them here.
         */
        private String isOnSale;
        /**
         * jumpPage is an int that this class stores but never interprets.
         */
        private int jumpPage;
        private int revision;
        private int sortNum;
        private String status;
        private String taskCode;
        private String taskDescribe;
        private String taskIcon;
        private String taskName;
        private String taskSortIcon;
        private int taskTargetQuantity;
        private String taskType;
        private String updateDate;
        private String updateUser;

        public int getActivityId() {
            return activityId;
        }

        public String getChessPieces() {
            return chessPieces;
        }

        public int getChessPiecesId() {
            return chessPiecesId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getFinishCount() {
            return finishCount;
        }

        /**
         * Returns the raw code; use getFinishTypes when the derived drawable constant is needed.
         */
        public int getFinishType() {
            return finishType;
        }

        /**
         * Maps finishType to an R.drawable constant: 1 gives ic_mission_gounlock and 2 gives
         * ic_mission_unlock. Any other value, including the 0 an unset int field starts with,
         * leaves the switch and gives ic_mission_go; for example finishType 3 returns
         * ic_mission_go.
         */
        public int getFinishTypes() {
            switch (finishType) {
                case 1:
                    return R.drawable.ic_mission_gounlock;
                case 2:
                    return R.drawable.ic_mission_unlock;
            }
            // Reached when finishType matches neither case, because the switch has no default
            // branch and both cases return directly.
            return R.drawable.ic_mission_go;
        }

        public int getId() {
            return id;
        }

        public String getIsOnSale() {
            return isOnSale;
        }

        public int getJumpPage() {
            return jumpPage;
        }

        public int getRevision() {
            return revision;
        }

        public int getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskSortIcon() {
            return taskSortIcon;
        }

        public int getTaskTargetQuantity() {
            return taskTargetQuantity;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setChessPieces(String chessPieces) {
            this.chessPieces = chessPieces;
        }

        public void setChessPiecesId(int chessPiecesId) {
            this.chessPiecesId = chessPiecesId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFinishCount(String finishCount) {
            this.finishCount = finishCount;
        }

        public void setFinishType(int finishType) {
            this.finishType = finishType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsOnSale(String isOnSale) {
            this.isOnSale = isOnSale;
        }

        public void setJumpPage(int jumpPage) {
            this.jumpPage = jumpPage;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setTaskDescribe(String taskDescribe) {
            this.taskDescribe = taskDescribe;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskSortIcon(String taskSortIcon) {
            this.taskSortIcon = taskSortIcon;
        }

        public void setTaskTargetQuantity(int taskTargetQuantity) {
            this.taskTargetQuantity = taskTargetQuantity;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}
