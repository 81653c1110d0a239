/*
 * Holds a list of groups. Each group is tied to a course by pid and name and carries counts of
 * unread articles and comments, plus a banned_reply value.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @name:学员群组
 */

public class GroupBean implements Serializable {

    private static final long serialVersionUID = -2402330581349677936L;

    public StatusEntity status;
    /**
     * data starts empty, so an unfilled response yields zero groups rather than null.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = -8906881049303808841L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = -66797697389427229L;
        public String nickname;
        public String phone;
        public String pid;
        public String name;
        public String start_time;
        public String uid;
        /**
         * countUnArticles and countUnComments are Strings, so testing a value like "0" for zero
         * needs a parse or a text comparison.
         */
        public String countUnArticles;
        public String banned_reply;
        public String countUnComments;
        public String city_name;
        public String praise_start_time;
        public String id;

    }
}
