/*
 * Holds one course detail response. Its DataEntity has the fields of
 * AttentionCourseBean.DataEntity except comment, images, real_reply, is_admin and is_student. The
 * two types cannot be assigned to each other, so values move between them field by field.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;

/**
 * Class describe:详情
 */

public class TrainDeatailBean implements Serializable {

    private static final long serialVersionUID = -316687774029809220L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 790497259881367107L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 302051432598833928L;
        public String name;
        public String address;
        public String cid;
        public String city_name;
        public String train_organization;
        public String content;
        public String product_nature;
        public String characteristic;
        public String train_object;
        public String time_count;
        public String praise_start_time;
        /**
         * praise_count and student_count are Strings, so a value like "8" needs Integer.parseInt
         * before arithmetic.
         */
        public String praise_count;
        public String student_count;
        public String status;
        public String uid;
        public String pid;
        public String start_time;
        public String end_time;
        public String create_time;
        public String city_id;
        public String t_nickname;
    }
}
