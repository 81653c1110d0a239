/*
 * Holds a list response of posts. Each post carries author fields, a title, content, a creation
 * time, an un_read value, a reply count and a list of image Strings.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:全部课程
 */

public class CourseAllBean implements Serializable {

    private static final long serialVersionUID = 8437424421183632987L;

    public StatusEntity status;

    /**
     * data and each entry's images start as empty lists, so an unfilled response iterates as zero
     * posts with zero images.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = -7198119686435468888L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = -3117887049399832457L;
        public String uid;
        public String pid;
        public String aid;
        public String title;
        public String content;
        public String create_time;
        public String un_read;
        public String nickname;
        public String phone;
        public String portrait;
        /**
         * count_reply is a String, reachable directly or through its getter and setter. A value
         * such as "3" needs parsing before any arithmetic.
         */
        public String count_reply;

        public String getCount_reply() {
            return count_reply;
        }

        public void setCount_reply(String count_reply) {
            this.count_reply = count_reply;
        }

        public List<String> images = new ArrayList<>();

    }
}
