/*
 * Holds a city list response: a status with code and message, plus a list of area id and name
 * pairs that is null until assigned.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class describe:城市
 */

public class CityBean implements Serializable {

    public StatusEntity status;
    public List<DataEntity> data;

    public static class DataEntity implements Serializable {
        public String area_id;
        public String area_name;
    }

    public static class StatusEntity implements Serializable {
        public int code;
        public String msg;
    }
}
