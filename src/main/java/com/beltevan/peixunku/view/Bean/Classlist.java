/*
 * Holds a response whose data wraps a list of study entries. Each entry names a course by cid and
 * c_name, alongside a user's uid, nickname and phone, a pid, a city name and a start time.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:培训机构管理员显示课元集合
 */

public class Classlist implements Serializable {
    public StatusEntity status;
    public DataEntity data;

    public static class StatusEntity implements Serializable {
        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        /**
         * Starts as an empty list, so an instance that was never filled yields no entries instead
         * of null.
         */
        public List<StudyEntity> study = new ArrayList<>();

        public static class StudyEntity implements Serializable {
            public String cid;
            public String c_name;
            public String uid;
            public String name;
            public String nickname;
            public String phone;
            public String pid;
            public String city_name;
            public String start_time;
        }
    }
}
