/*
 * Bean for one page of course-name results; items starts as an empty list, so a page that was
 * never filled reads as empty rather than null.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of course names, with the totals of the whole result.
 */
public class TCourseNamePage implements Serializable {
    private List<TCourseName> items = new ArrayList<TCourseName>();
    /**
     * Plain longs, 0 until set.
     */
    private long totalSize;
    private long totalPage;

    public List<TCourseName> getItems() {
        return items;
    }

    /**
     * Stores the list as given, null included, so getItems returns null after setItems(null).
     */
    public void setItems(List<TCourseName> items) {
        this.items = items;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }
}
