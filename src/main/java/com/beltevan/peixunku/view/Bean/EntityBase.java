/*
 * Gives each local database entity an int id, with the matching getter and setter.
 */
package com.beltevan.peixunku.view.Bean;

/**
 * 本地数据库实体的主键，DbUtils 按 id 建表和存取
 */
public abstract class EntityBase {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
