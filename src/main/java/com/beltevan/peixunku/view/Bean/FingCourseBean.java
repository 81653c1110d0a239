/*
 * Holds a course search response with a status and a list of course entries that include owner
 * fields. Unlike most classes here, it does not implement Serializable.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:查课元
 */

public class FingCourseBean {

    public StatusEntity status;

    /**
     * data starts empty, so reading an unfilled instance yields zero entries.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class StatusEntity {
        public int code;
        public String msg;
    }

    public static class DataEntity {
        public String uid;
        public String phone;
        public String nickname;
        public String portrait;
        public String cid;
        public String name;
        public String characteristic;
        public String content;
        public String create_time;
    }
}
