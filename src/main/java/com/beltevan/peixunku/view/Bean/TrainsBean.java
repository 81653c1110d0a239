/*
 * Holds one course response: base course fields, the course fields and industries linked to it by
 * cid, and a list of product records, all nested inside DataEntity. It has the same shape as
 * MyCourseBean without is_follow, and its ProductEntity is nested one level deeper.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class describe:课程指导
 */

public class TrainsBean implements Serializable {

    private static final long serialVersionUID = 4077148672914996692L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 2952656051251145461L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 5689362319115197461L;
        public String cid;
        public String name;
        public String uid;
        public String characteristic;
        public String content;
        public String create_time;

        /**
         * None of the three lists is initialized, so each is null until assigned.
         */
        public List<CourseInCourseFieldEntity> course_in_course_field;

        public List<CourseInIndustryEntity> course_in_industry;

        public List<ProductEntity> product;

        public static class CourseInIndustryEntity implements Serializable {
            private static final long serialVersionUID = 2863669343512471683L;
            public String cid;
            public String industry_id;
            public String industry_name;
        }

        public static class CourseInCourseFieldEntity implements Serializable {
            private static final long serialVersionUID = -8603243671484542390L;
            public String cid;
            public String course_field_id;
            public String course_field_name;
        }

        /**
         * This is TrainsBean.DataEntity.ProductEntity, a different type from
         * MyCourseBean.ProductEntity despite identical fields. A list of one cannot be passed
         * where a list of the other is expected.
         */
        public static class ProductEntity implements Serializable {
            private static final long serialVersionUID = 4535309281035197922L;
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
}
