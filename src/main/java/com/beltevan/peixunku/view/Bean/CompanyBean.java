/*
 * Holds a response listing company names, one String per DataEntity, beside the usual status code
 * and message.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * @name:编辑页面的公司名称
 */

public class CompanyBean implements Serializable {

    public StatusEntity status;
    public List<DataEntity> data;

    public static class StatusEntity implements Serializable {
        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        public String company;
    }
}
