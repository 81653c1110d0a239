/*
 * A serializable holder of one chat partner's uid, nickname, phone and portrait, kept as public
 * strings.
 */
package com.beltevan.peixunku.view.chat;

import java.io.Serializable;

/**
 * 聊天对象，作为 "bean" 传给 TalkActivity
 */
public class GayBean implements Serializable {

    /**
     * A fixed ID keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4925846733071950352L;

    public String uid;
    public String nickname;
    public String phone;
    public String portrait;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
