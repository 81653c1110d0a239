// Stand-in for xUtils' @Table: the table DbUtils keeps this class in, and a statement run once
// right after DbUtils creates that table.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();

    String execAfterTableCreated() default "";
}
