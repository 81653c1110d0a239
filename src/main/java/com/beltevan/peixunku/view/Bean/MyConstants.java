/*
 * Keeps process-wide mutable static fields that any class can read or replace. is_login starts
 * null and the list starts empty.
 */
package com.beltevan.peixunku.view.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @name:储存一些常用的东东
 */

public class MyConstants {
    public static CourseFieldBean courseFieldBean = new CourseFieldBean();
    public static IndustryCateBean industryCateBean = new IndustryCateBean();
    public static List<CourseFieldBean.DataEntity> CourseFieldBeandata = new ArrayList<>();
    public static String is_login;
}
