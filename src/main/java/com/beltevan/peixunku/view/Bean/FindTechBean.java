/*
 * Holds a list of users returned for a course lookup, each with uid, phone, name, nickname,
 * user_type and portrait, plus the status code and message.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class describe:通过课元查老师列表
 */

public class FindTechBean implements Serializable {

    private static final long serialVersionUID = -3013100240617508718L;

    public StatusEntity status;

    /**
     * Has no initializer, so data stays null until assigned.
     */
    public List<DataEntity> data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 7164950456185606921L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {

        private static final long serialVersionUID = -998946508812805631L;
        public String uid;
        public String phone;
        public String name;
        public String nickname;
        public String user_type;
        public String portrait;
    }
}
