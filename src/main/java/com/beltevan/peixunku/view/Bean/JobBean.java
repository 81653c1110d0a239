/*
 * Holds a response listing job names, one String per entry, with the status code and message; data
 * starts null.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * @name:编辑页面的职业
 */

public class JobBean implements Serializable {

    public StatusEntity status;
    public List<DataEntity> data;

    public static class StatusEntity {
        public int code;
        public String msg;
    }

    public static class DataEntity {
        public String job;
    }
}
