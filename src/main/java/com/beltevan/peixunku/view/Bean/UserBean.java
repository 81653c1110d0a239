/*
 * Holds the logged-in user's profile. instance() parses the JSON cache entry once with Gson and
 * keeps the result in a static field, shared by all callers until clear(); before login it hands
 * out a fresh empty bean instead. The nested types follow the reply layout: scalar fields as
 * strings except privacy, plus lists of industries, course fields, honors and highlight photos,
 * and one verification record. Every type implements Serializable with a fixed serialVersionUID.
 */
package com.beltevan.peixunku.view.Bean;

import android.content.Context;

import com.beltevan.peixunku.tools.ACache;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前登录用户（缓存 "user" 中的 getUserInfo 返回），也用于解析别人的用户详情
 */
public class UserBean implements Serializable {

    /**
     * A fixed id keeps serialized copies readable while the class shape stays compatible; changing
     * it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2206406932781546511L;

    /**
     * The shared parsed instance, read and written only inside the synchronized static methods.
     */
    private static UserBean userBean;

    /**
     * Starts as an empty DataEntity, so a new bean has non-null data with all strings null.
     */
    public DataEntity data = new DataEntity();

    /**
     * The parsed cache entry is kept until clear(). Before login there is no "user" entry: an
     * empty bean is returned and not kept, so the next call reads the cache again.
     */
    public static synchronized UserBean instance(Context context) {
        // The cache is read only when nothing is kept. Once a bean with data is parsed, later
        // calls skip ACache and Gson entirely.
        if (userBean == null) {
            String user = ACache.get(context).getAsString("user");
            if (user != null) {
                userBean = new Gson().fromJson(user, UserBean.class);
            }
            // A missing entry, or JSON without a data object, counts as logged out. The field is
            // reset so nothing is kept, and each such call returns a new throwaway bean.
            if (userBean == null || userBean.data == null) {
                userBean = null;
                return new UserBean();
            }
        }
        // Every caller gets the same object, so a setter called on one screen is seen by all
        // others. These setters change only memory; nothing here writes the cache entry.
        return userBean;
    }

    /**
     * Drops the kept instance; the next instance() parses the cache entry again and picks up
     * whatever was stored since.
     */
    public static synchronized void clear() {
        userBean = null;
    }

    /**
     * Strings have no default: a missing field stays null (AddFriendActivity reads a null
     * birthday as "no such user"). Lists start empty.
     */
    public static class DataEntity implements Serializable {
        /**
         * Nested types are serialized with the bean, so each needs Serializable and its own fixed
         * id, or writing the bean fails with NotSerializableException.
         */
        private static final long serialVersionUID = 5208237431958870913L;
        public String token;
        public String uid;
        public String nickname;
        public String phone;
        public String portrait;
        public String sex;
        public String birthday;
        public String desc;
        public String course_desc;
        public String company;
        public String job;
        public String email;
        public String telephone;
        public String product;
        public String area_id;
        public String area_name;
        public String province_id;
        public String province_name;
        public String user_type;
        /**
         * 0 不公开，1 仅对好友公开，2 完全公开
         */
        public int privacy;
        public String is_friend;
        public String is_follow;
        public String friend_mark;
        public String show_teacher_style;
        /**
         * The lists and user_verify start non-null, so a bean with no reply data can be iterated
         * and read without null checks.
         */
        public List<UserIndustry> user_industry = new ArrayList<>();
        public List<UserCourseField> user_course_field = new ArrayList<>();
        public List<UserHonor> user_honor = new ArrayList<>();
        public List<UserWonderful> user_wonderful = new ArrayList<>();
        public UserVerify user_verify = new UserVerify();

        /**
         * Like every setter here, it changes only this object; for the cached user that is the
         * shared instance from instance().
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setCourse_desc(String course_desc) {
            this.course_desc = course_desc;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setPrivacy(int privacy) {
            this.privacy = privacy;
        }

        public void setIs_friend(String is_friend) {
            this.is_friend = is_friend;
        }

        public void setFriend_mark(String friend_mark) {
            this.friend_mark = friend_mark;
        }

        /**
         * One industry the user belongs to, as an id and name pair.
         */
        public static class UserIndustry implements Serializable {
            private static final long serialVersionUID = -1529480951385529467L;
            public String industry_id;
            public String industry_name;
        }

        /**
         * One course field the user covers, as an id and name pair.
         */
        public static class UserCourseField implements Serializable {
            private static final long serialVersionUID = 6410390722063441795L;
            public String course_field_id;
            public String course_field_name;
        }

        /**
         * One honor line: the owner's uid and the text.
         */
        public static class UserHonor implements Serializable {
            private static final long serialVersionUID = 2759107208853036190L;
            public String uid;
            public String name;
        }

        /**
         * 精彩瞬间
         */
        public static class UserWonderful implements Serializable {
            /**
             * Like the other nested types, it keeps its own serialVersionUID for serialization.
             */
            private static final long serialVersionUID = -8470541290417452117L;
            public String id;
            public String uid;
            public String wonderful_image;
            public String wonderful_desc;

            public String getWonderful_image() {
                return wonderful_image;
            }

            public String getWonderful_desc() {
                return wonderful_desc;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setWonderful_image(String wonderful_image) {
                this.wonderful_image = wonderful_image;
            }

            public void setWonderful_desc(String wonderful_desc) {
                this.wonderful_desc = wonderful_desc;
            }
        }

        /**
         * 认证资料，verify_type "1" 讲师 / "2" 机构
         */
        public static class UserVerify implements Serializable {
            /**
             * The id-card fields apply to teacher verification and the company fields to
             * organization verification; both sets share one object.
             */
            private static final long serialVersionUID = 1843530866474012317L;
            public String verify_type;
            public String id_card_num;
            public String id_card_image_a;
            public String id_card_image_b;
            public String qualification_image;
            public String work_image;
            public String company_name;
            public String company_code;
            public String company_address;
            public String company_image;
        }
    }
}
