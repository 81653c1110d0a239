/*
 * Holds one user's profile response. It carries account and contact fields, verification details,
 * and lists of highlights, honors, industries and course fields. is_friend is an int here, while
 * counts such as login_total stay Strings.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户详情
 */

public class TechBean implements Serializable {
    private static final long serialVersionUID = 3940235085034664889L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 6682520148986134471L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 4116269425790353273L;
        public String uid;
        public String nickname;
        /**
         * None of these fields is marked transient, so Java serialization writes token and
         * password along with the rest of the object.
         */
        public String token;
        public String password;
        public String phone;
        public String portrait;
        public String desc;
        public String sex;
        public String birthday;
        public String last_login_time;
        public String last_login_client_type;
        public String company;
        public String job;
        public String course_desc;
        public String privacy;
        /**
         * As an int, is_friend defaults to 0 when unset, whereas the String fields default to
         * null.
         */
        public int is_friend;
        public String telephone;
        public String email;
        public String area_id;
        public String area_name;
        public String status;
        public String create_time;
        public String login_total;
        public String qrcode;
        public String user_type;
        /**
         * product is a single String here, not a list of product records as in MyCourseBean.
         */
        public String product;

        /**
         * user_verify and the four lists below have no initializer, so all five are null until
         * assigned.
         */
        public UserVerifyEntity user_verify;

        public List<UserWonderfulEntity> user_wonderful;

        public List<UserHonorEntity> user_honor;

        public List<UserIndustryEntity> user_industry;

        public List<UserCourseFieldEntity> user_course_field;

        /**
         * Holds identity and company verification data with a status and create and update times,
         * all as Strings.
         */
        public static class UserVerifyEntity implements Serializable {
            private static final long serialVersionUID = 2117569546017855649L;
            public String uid;
            public String id_card_num;
            public String id_card_image_a;
            public String id_card_image_b;
            public String qualification_image;
            public String verify_type;
            public String company_code;
            public String company_name;
            public String company_address;
            public String company_image;
            public String status;
            public String create_time;
            public String update_time;
            public String work_image;
        }

        /**
         * Each highlight pairs a description with an image String, under an id and the owner's
         * uid.
         */
        public static class UserWonderfulEntity implements Serializable {
            private static final long serialVersionUID = -6173805484695435161L;
            public String id;
            public String uid;
            public String wonderful_desc;
            public String wonderful_image;
        }

        public static class UserHonorEntity implements Serializable {
            private static final long serialVersionUID = 3592167165898259322L;
            public String uid;
            public String name;
        }

        public static class UserIndustryEntity implements Serializable {
            private static final long serialVersionUID = 5432594404322904647L;
            public String uid;
            public String industry_id;
            public String industry_name;


        }

        public static class UserCourseFieldEntity implements Serializable {
            private static final long serialVersionUID = -5074420062281223585L;
            public String uid;
            public String course_field_id;
            public String course_field_name;
        }
    }
}
