/*
 * Maps one row of the comtrainbean table through xUtils database annotations, storing uid, type,
 * content and isselect as String columns. The table is created with a unique index over all four
 * columns. SQLite therefore rejects saving a second row whose uid, type, content and isselect all
 * match an existing row.
 */
package com.beltevan.peixunku.view.Bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Class describe:课程内容的实体类
 */

@Table(name = "comtrainbean", execAfterTableCreated = "CREATE UNIQUE INDEX index_name ON comtrainbean(uid,type,content,isselect)")
public class ComtrainsBean extends EntityBase implements Serializable {
    private static final long serialVersionUID = 2908950026148937900L;
    @Column(column = "uid")
    private String uid;

    public String getUid() {
        return uid;
    }

    /**
     * Despite its name, setId writes the uid column; the class has no setUid.
     */
    public void setId(String id) {
        this.uid = id;
    }

    @Column(column = "type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Column(column = "content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(column = "isselect")
    private String isselect;

    /**
     * getSelect and setSelect read and write the isselect column.
     */
    public String getSelect() {
        return isselect;
    }

    public void setSelect(String select) {
        this.isselect = select;
    }
}
