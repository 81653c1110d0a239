/*
 * Holds one response that pairs a status (an int code and a message) with a single course record,
 * which carries its comment list and image list. Every class here implements Serializable with a
 * fixed serialVersionUID, so instances can go through Java serialization. All payload values are
 * Strings, including counts and flags, so callers parse them themselves.
 */
package com.beltevan.peixunku.view.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttentionCourseBean implements Serializable {
    /**
     * A fixed UID keeps serialized instances readable after compatible edits such as adding a
     * field. Changing the number makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4366689790202031502L;
    public StatusEntity status;
    public DataEntity data;

    /**
     * Carries the outcome of the response. Until assigned, code is 0 and msg is null.
     */
    public static class StatusEntity implements Serializable {
        private static final long serialVersionUID = -999268233542025365L;
        public int code;

        public String msg;
    }

    /**
     * One course record. Counts such as praise_count and student_count are Strings, so a value
     * like "12" must go through Integer.parseInt, which throws NumberFormatException on an empty
     * or non-numeric value.
     */
    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 7263894564484314504L;
        public String name;
        public String address;
        public String cid;
        public String city_name;
        public String train_organization;
        public String content;
        public String product_nature;
        public String characteristic;
        public String train_object;
        public String time_count;
        public String praise_start_time;
        public String praise_count;
        public String student_count;
        public String status;
        public String uid;
        public String pid;
        public String start_time;
        public String end_time;
        public String create_time;
        public String city_id;
        public String real_reply;
        public String is_admin;
        public String is_student;
        public String t_nickname;
        /**
         * Both lists start empty rather than null, so a loop over an instance nobody filled runs
         * zero times. Assigning the field can still replace either list with null.
         */
        public List<Comment> comment = new ArrayList<>();
        public List<String> images = new ArrayList<>();

    }

    /**
     * One comment entry. Its fields are public and are also reached through getters and setters;
     * both paths read and write the same field.
     */
    public static class Comment implements Serializable {
        private static final long serialVersionUID = 529954551418512897L;
        public String id;
        public String layer;
        public String reply_layer;
        public String content;
        public String create_time;
        public String delete;
        public String type;
        public String portrait;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * These four fields are declared after the portrait accessors but belong to the same
         * entry. pid, uid and nickname have accessors below, while phone has none.
         */
        public String pid;
        public String uid;
        public String nickname;
        public String phone;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public String getReply_layer() {
            return reply_layer;
        }

        public void setReply_layer(String reply_layer) {
            this.reply_layer = reply_layer;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDelete() {
            return delete;
        }

        public void setDelete(String delete) {
            this.delete = delete;
        }
    }
}
