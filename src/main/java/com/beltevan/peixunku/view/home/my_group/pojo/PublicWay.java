/*
 * Holds static, process-wide state: a shared list of Activity instances and an integer num.
 */
package com.beltevan.peixunku.view.home.my_group.pojo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的意义：管理activity的实例
 */
public class PublicWay{
    public static List<Activity> activityList = new ArrayList<Activity>();
    public static int num = 9;
}
