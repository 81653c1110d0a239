/*
 * Read-only holder for one message-centre entry. It has only getters, so nothing in the class
 * itself sets its fields.
 */
package com.beltevan.peixunku.pojo;

/**
 * 消息中心的一条消息
 */
public class MessageCenter {

    /**
     * 行布局：0 或 1
     */
    private int type;
    private String head;
    private String time;
    private String content;

    public int getType() {
        return type;
    }

    public String getHead() {
        return head;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
