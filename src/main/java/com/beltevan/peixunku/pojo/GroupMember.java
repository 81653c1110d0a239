/*
 * Plain data holder for one group member: name, firm and a muted flag.
 */
package com.beltevan.peixunku.pojo;

/**
 * 群组成员
 */
public class GroupMember {

    private String name;
    private String firm;
    /**
     * Defaults to false, but as a Boolean it can still be set to null through setShutup.
     */
    private Boolean shutup = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    /**
     * 是否已禁言
     */
    public Boolean getShutup() {
        return shutup;
    }

    public void setShutup(Boolean shutup) {
        this.shutup = shutup;
    }
}
