/*
 * Holds the response for one course record as loaded for editing: a status and a single DataEntity
 * with name, city, address, time range, organizer, content and counters, all as Strings. Only the
 * outer class declares a serialVersionUID. The nested classes get one computed from their
 * structure, so editing their fields changes that value.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;

/**
 * 编辑
 */

public class EditTrainBean implements Serializable {

    private static final long serialVersionUID = 482753539228624907L;

    public StatusEntity status;

    public DataEntity data;

    public static class StatusEntity implements Serializable {
        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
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
        public String cid;
        public String product_nature;
        public String characteristic;
        public String train_object;
        public String time_count;
        public String praise_start_time;
        public String student_count;
        public String status;
        public String create_time;
    }
}
