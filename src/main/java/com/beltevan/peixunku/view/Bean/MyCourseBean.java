/*
 * Holds a single course response. It carries the course with its is_follow value, the course
 * fields and industries it is linked to by cid, and a list of ProductEntity records. Each record
 * has its own city, address, time range and counters, all held as Strings.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class describe:我的课程
 */

public class MyCourseBean implements Serializable {

    private static final long serialVersionUID = -7345573576135802335L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = -5489601776081063070L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 3668638236838768403L;
        public String cid;
        public String name;
        public String uid;
        public String characteristic;
        public String content;
        /**
         * is_follow is a String, so a flag check compares text rather than a boolean.
         */
        public String is_follow;
        public String create_time;

        /**
         * These three lists have no initializer, so each is null until assigned and needs a check
         * before iterating.
         */
        public List<CourseInCourseFieldEntity> course_in_course_field;

        public List<CourseInIndustryEntity> course_in_industry;

        public List<ProductEntity> product;

        /**
         * Each entry links the course cid to one course field id and name; the industry class
         * below does the same for industries.
         */
        public static class CourseInCourseFieldEntity implements Serializable {
            private static final long serialVersionUID = 7013227817207020776L;
            public String cid;
            public String course_field_id;
            public String course_field_name;
        }

        public static class CourseInIndustryEntity implements Serializable {
            private static final long serialVersionUID = -2412183149337068965L;
            public String cid;
            public String industry_id;
            public String industry_name;
        }

    }

    /**
     * ProductEntity sits directly inside MyCourseBean, not inside DataEntity, so code names it
     * MyCourseBean.ProductEntity. TrainsBean nests its own class of the same name inside
     * DataEntity, and the two types cannot be assigned to each other.
     */
    public static class ProductEntity implements Serializable {
        private static final long serialVersionUID = -7556272301813260874L;
        public String uid;
        public String pid;
        public String name;
        public String city_id;
        public String city_name;
        public String address;
        public String start_time;
        public String end_time;
        public String train_organization;
        public String content;
        public String product_nature;
        public String characteristic;
        public String train_object;
        public String time_count;
        public String praise_start_time;
        public String praise_count;
        public String student_count;
        public String status;
        public String create_time;
    }
}
