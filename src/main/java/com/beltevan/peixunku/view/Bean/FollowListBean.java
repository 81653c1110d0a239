/*
 * Holds a follow list response: fan totals as Strings plus two lists, one of followed teachers and
 * one of followed courses. Each entry in both lists carries type, create_time and res_id alongside
 * its own user or course fields.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:关注列表
 */

public class FollowListBean implements Serializable {

    private static final long serialVersionUID = -2501808046046205097L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = -2135753167060564347L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 8304792383396490146L;
        /**
         * Both totals are Strings, so a count such as "25" must be parsed before comparing or
         * adding.
         */
        public String fansTotal;
        public String currMonthFansTotal;

        /**
         * teacher and course start as empty lists, so either can be iterated without a null check
         * on an instance that was never filled.
         */
        public List<TeacherEntity> teacher = new ArrayList<>();

        public List<CourseEntity> course = new ArrayList<>();


        public static class CourseEntity implements Serializable {
            private static final long serialVersionUID = -1770016700816482441L;
            public String uid;
            public String nickname;
            public String phone;
            public String cid;
            public String name;
            public String type;
            public String create_time;
            public String res_id;

        }

        public static class TeacherEntity implements Serializable {
            private static final long serialVersionUID = -6296622343040987206L;
            public String type;
            public String create_time;
            public String res_id;
            public String f_user_type;
            public String uid;
            public String nickname;
            public String phone;
            public String portrait;
            public String is_friend;

        }
    }
}
