/*
 * Holds a static shared list of activities and a static int starting at 9.
 */
package com.beltevan.peixunku.view.my_group.pojo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();

    public static int num = 9;
}
