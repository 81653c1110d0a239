package com.beltevan.peixunku.pojo;

/**
 * 小组帖子；旧的小组页面只解析成列表、计数，不读字段
 */
public class MyGroup_Post {
}
