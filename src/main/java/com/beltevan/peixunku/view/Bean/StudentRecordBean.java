/*
 * Holds a list of people, each with company, job, nickname, phone, portrait, uid and an is_friend
 * value, beside the status code and message.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:学习经历
 */

public class StudentRecordBean implements Serializable {
    public StatusEntity status;
    private static final long serialVersionUID = 8965412606608672306L;

    /**
     * data starts empty, so an unfilled instance yields zero people.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class StatusEntity {
        public int code;
        public String msg;
    }

    public static class DataEntity {
        public String company;
        public String is_friend;
        public String job;
        public String nickname;
        public String phone;
        public String portrait;
        public String uid;

    }
}
