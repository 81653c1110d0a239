/*
 * Holds a comment list response: a status and a list of comment rows with id, layer and
 * reply_layer, content, author fields and portrait. The rows carry the same fields as
 * AttentionCourseBean.Comment, but here they are plain public fields with no accessors.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class describe:评论列表
 */

public class CommentBean implements Serializable {

    private static final long serialVersionUID = 2753299914656870903L;

    public StatusEntity status;

    /**
     * Unlike the lists initialized in several other classes, data has no initializer and is null
     * until assigned.
     */
    public List<DataEntity> data;

    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = 1488955151286042185L;

        public int code;
        public String msg;
    }

    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 4651659375502818366L;
        public String id;
        public String layer;
        public String reply_layer;
        public String content;
        public String create_time;
        public String delete;
        public String type;
        public String pid;
        public String uid;
        public String nickname;
        public String phone;
        public String portrait;

    }
}
