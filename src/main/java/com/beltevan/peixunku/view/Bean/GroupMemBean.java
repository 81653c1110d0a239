/*
 * Holds a member list response. Each member has a nickname, phone, uid, job, portrait, pid and
 * banned_reply value.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * @name:学员
 */
public class GroupMemBean implements Serializable {

    private static final long serialVersionUID = 5394782229379741568L;

    public StatusEntity status;

    /**
     * data has no initializer and is null until assigned.
     */
    public List<DataEntity> data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 562507719149825352L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 6893666416717595795L;
        public String nickname;
        public String phone;
        public String uid;
        public String job;
        public String portrait;
        public String banned_reply;
        public String pid;

        /**
         * The getter and setter read and write the same public banned_reply field. Its value is a
         * String, so callers compare it as text.
         */
        public String getBanned_reply() {
            return banned_reply;
        }

        public void setBanned_reply(String banned_reply) {
            this.banned_reply = banned_reply;
        }

    }
}
