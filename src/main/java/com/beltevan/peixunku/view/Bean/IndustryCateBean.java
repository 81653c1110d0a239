/*
 * Data holder for the two-level industry category reply. Selection state exists only on the small
 * categories, in each child's select flag.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业类别（?s=/Public/getIndustryCate），两级：大类 data[]，小类 _child[]
 */
public class IndustryCateBean {

    /**
     * Starts empty, so a new bean reads as zero categories.
     */
    public List<DataEntity> data = new ArrayList<>();

    public static class DataEntity {
        public String id;
        public String name;
        /**
         * Starts empty, so a category without sub-categories still gives an empty list.
         */
        public List<ChildEntity> _child = new ArrayList<>();

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaf of the tree and the only level with a select flag.
         */
        public static class ChildEntity {
            public String id;
            public String name;
            /**
             * 1 选中，0 未选中；随 Gson 一起存入缓存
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
