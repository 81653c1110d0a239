/*
 * Holds one chat message, both as a row of the chatbean table managed through xUtils DbUtils and
 * as an item the chat list shows. Incoming socket messages are copied into it field by field and
 * saved. The list adapter reads type, text, img, uid_logo, addtime and is_right to pick the layout
 * and content.
 */
package com.beltevan.peixunku.view.chat;

import com.beltevan.peixunku.view.Bean.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * The statement runs right after the table is created and makes the combination of the twelve
 * listed columns unique, so two saves with identical values in all of them conflict. friend_uid
 * and readtime are not part of that key.
 */
@Table(execAfterTableCreated = "CREATE UNIQUE INDEX index_name ON chatbean(uid_logo,to_uid,uid_name,from_uid,addtime,uid_phone," +
        "img,type,text,my_uid,is_right,readid)", name = "chatbean")
public class ChatBean extends EntityBase implements Serializable {

    /**
     * Fixed, so serialized instances stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = -958044847051748257L;


    @Column(column = "uid_logo")
    public String uid_logo = "";

    @Column(column = "to_uid")
    public String to_uid = "";
    @Column(column = "uid_name")
    public String uid_name = "";
    @Column(column = "from_uid")
    public String from_uid = "";
    @Column(column = "my_uid")
    public String my_uid = "";
    @Column(column = "friend_uid")
    public String friend_uid = "";
    /**
     * Kept as a string of digits. The chat list parses it with Long.parseLong both to format it
     * and to compare neighbouring messages.
     */
    @Column(column = "addtime")
    public String addtime = "";
    @Column(column = "readtime")
    public String readtime = "";
    @Column(column = "uid_phone")
    public String uid_phone = "";
    @Column(column = "img")
    public String img = "";
    /**
     * In the code that stores and shows messages, "1" marks a text message and "2" an image
     * message.
     */
    @Column(column = "type")
    public String type = "";
    @Column(column = "text")
    public String text = "";
    /**
     * Unlike the other string columns it has no default, so it stays null until set. The chat list
     * switches on it, and the socket service sets "1" for received messages.
     */
    @Column(column = "is_right")
    public String is_right;
    /**
     * Filled from the server's message id when a received message is stored.
     */
    @Column(column = "readid")
    public int readid;

    public String getMy_uid() {
        return my_uid;
    }

    public void setMy_uid(String my_uid) {
        this.my_uid = my_uid;
    }

    public String getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(String friend_uid) {
        this.friend_uid = friend_uid;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getUid_logo() {
        return uid_logo;
    }

    public void setUid_logo(String uid_logo) {
        this.uid_logo = uid_logo;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getUid_name() {
        return uid_name;
    }

    public void setUid_name(String uid_name) {
        this.uid_name = uid_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getReadtime() {
        return readtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getUid_phone() {
        return uid_phone;
    }

    public void setUid_phone(String uid_phone) {
        this.uid_phone = uid_phone;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getReadid() {
        return readid;
    }

    public void setReadid(int readid) {
        this.readid = readid;
    }
}
