/*
 * Target of Gson parsing for a socket frame carrying messages. data lists the received entries,
 * each with its sender, receiver, time and id, and content holds either text or an image reference
 * depending on type.
 */
package com.beltevan.peixunku.view.chat;

import java.util.ArrayList;
import java.util.List;

public class WebSocketBean {

    public List<DataEntity> data = new ArrayList<DataEntity>();

    public static class DataEntity {
        public int id;
        public String type;
        public String uid_logo;
        public String from_uid;
        public String uid_name;
        public String uid_phone;
        public String to_uid;
        public String addtime;

        public ContentEntity content;

        public static class ContentEntity {
            public String text;
            public String img;
        }
    }
}
