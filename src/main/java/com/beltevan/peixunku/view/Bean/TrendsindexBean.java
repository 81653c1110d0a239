/*
 * Holds a list of activity groups. Each group has a sender's portrait, nickname, phone and uid, a
 * last_time, a type, a new_count and a list of individual items.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:动态，新消息
 */

public class TrendsindexBean implements Serializable {

    private static final long serialVersionUID = 146850645837232861L;

    public StatusEntity status;
    /**
     * data starts empty, and so does each group's list below, so an unfilled response iterates as
     * zero groups and zero items.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 8028155680249805702L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = -4551048236400620057L;

        public String portrait;
        public String last_time;
        public String nickname;
        /**
         * new_count is an int at group level but a String in each ListEntity. The group value
         * compares directly, while an item value needs parsing first.
         */
        public int new_count;
        public String phone;
        public String uid;
        public String type;

        public List<ListEntity> list = new ArrayList<>();

        public static class ListEntity implements Serializable {
            private static final long serialVersionUID = 6011875118160835679L;
            /**
             * id is an int that defaults to 0 when unset, while every other item field is a String
             * that defaults to null.
             */
            public int id;
            public String addtime;
            public String uid_name;
            public String create_time;
            public String from_uid;
            public String res_id;
            public String f_uid;
            public String portrait;
            public String uid_logo;
            public String nickname;
            public String to_uid;
            public String content;
            public String type;
            public String new_count;
            public String uid;
            public String phone;
            public String name;
        }
    }
}
