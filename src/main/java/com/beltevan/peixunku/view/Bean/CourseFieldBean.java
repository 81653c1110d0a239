/*
 * Data holder for course fields. The same classes read one- and two-level replies: top entries
 * have an id, name, description and select flag, and two-level replies add a child list whose
 * items carry their own select flag.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程领域（?s=/Public/getCourseFieldList）：type 1 为一级列表 data[]{id,name,desc}，
 * type 2 为两级 data[]{name,_child[]{id,name}}
 */
public class CourseFieldBean {

    /**
     * Starts empty, so a bean built before any data arrives reads as zero entries instead of null.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class DataEntity {
        public String id;
        public String name;
        public String desc;
        /**
         * 1 选中，0 未选中；随 Gson 一起存入缓存
         */
        public int select;
        /**
         * Starts empty, so type 1 entries without children still give an empty list.
         */
        public List<ChildEntity> _child = new ArrayList<>();

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public static class ChildEntity {
            public String id;
            public String name;
            /**
             * Same 1 or 0 meaning as the parent's select, kept per child item.
             */
            public int select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }
}
