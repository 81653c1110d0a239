/*
 * Holds a three-level area tree. Each top-level area lists its children in _child, and each child
 * can list its own children of type ChildEntity2, which has no further level.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class describe:区域
 */

public class RegionBean implements Serializable {

    private static final long serialVersionUID = 6789178976132537669L;

    public StatusEntity status;

    public List<DataEntity> data;

    public static class StatusEntity {
        public int code;
        public String msg;
    }

    public static class DataEntity {
        public String area_id;
        public String area_name;
        public String parent_id;
        public String sort;

        /**
         * The top-level _child starts empty, but the second-level _child has no initializer and is
         * null until assigned. Walking the tree therefore needs a null check at that level.
         */
        public List<ChildEntity> _child = new ArrayList<>();

        public static class ChildEntity {
            public String area_id;
            public String area_name;
            public String parent_id;
            public String sort;

            public List<ChildEntity2> _child;

            public static class ChildEntity2 {
                public String area_id;
                public String area_name;
                public String parent_id;
                public String sort;
            }
        }
    }
}
