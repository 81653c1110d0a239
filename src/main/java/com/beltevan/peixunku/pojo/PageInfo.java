/*
 * Holds the total item count of one paged result.
 */
package com.beltevan.peixunku.pojo;

/**
 * 分页信息
 */
public class PageInfo {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
