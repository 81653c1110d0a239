// Stand-in for xUtils' Selector: builds the SELECT that DbUtils.findAll runs, values as ? args.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<String>();
    private String orderBy;
    private int limit;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        return condition(" WHERE ", column, op, value);
    }

    public Selector and(String column, String op, Object value) {
        return condition(" AND ", column, op, value);
    }

    private Selector condition(String joiner, String column, String op, Object value) {
        where.append(joiner).append('"').append(column).append('"');
        if (value == null) {
            where.append(op.equals("=") ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(' ').append(op).append(" ?");
            // Each value is bound as one string arg, so a collection given for IN or BETWEEN is
            // not expanded into several values as xUtils' WhereBuilder does.
            args.add(String.valueOf(value));
        }
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = '"' + column + '"' + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }

    @Override
    public String toString() {
        String sql = "SELECT * FROM \"" + entityType.getAnnotation(Table.class).name() + '"' + where;
        if (orderBy != null) {
            sql += " ORDER BY " + orderBy;
        }
        if (limit > 0) {
            sql += " LIMIT " + limit + " OFFSET " + offset;
        }
        return sql;
    }
}
