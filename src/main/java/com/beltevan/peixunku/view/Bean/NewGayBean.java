/*
 * Data holder for incoming friend requests: the requester's id, avatar, nickname, phone and a
 * request status.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友请求（?s=/UserFriend/getAddRequest）
 */
public class NewGayBean {

    public List<DataEntity> data = new ArrayList<>();

    public static class DataEntity {
        public String f_uid;
        public String portrait;
        public String nickname;
        public String phone;
        /**
         * "1" 未回复，"0" 已添加
         */
        public String status;

        /**
         * Changes only this in-memory row; status keeps the string form "1" or "0" described
         * above.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
