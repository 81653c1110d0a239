/*
 * Data holder for course lists, where each course item carries its own list of training products.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表（?s=/Course/getMyCourseList、?s=/Course/getCourseListByUid），每门课带它的培训项目
 */
public class MysoukeBean {

    public List<DataEntity> data = new ArrayList<>();

    public static class DataEntity {
        public String cid;
        public String name;
        public String content;
        public String characteristic;
        /**
         * Starts empty, so a course without products gives an empty list instead of null.
         */
        public List<ProductEntity> product = new ArrayList<>();
    }

    /**
     * Declared beside DataEntity rather than inside it, though it is used only through
     * DataEntity.product.
     */
    public static class ProductEntity {
        public String pid;
        public String name;
        public String status;
        /**
         * 点赞数（整数文本）
         */
        public String praise_count;
    }
}
