/*
 * Holds one page of TCourse items, laid out like the course-name page but with an added updateAt
 * time.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of course times, with the totals of the whole result and the newest change time.
 */
public class TCoursePage implements Serializable {
    /**
     * Starts empty, not null; setItems keeps the caller's list itself, so later changes to that
     * list show through getItems.
     */
    private List<TCourse> items = new ArrayList<TCourse>();
    private long totalSize;
    private long totalPage;
    /**
     * Boxed, so it stays null when the page carries no change time.
     */
    private Long updateAt;

    public List<TCourse> getItems() {
        return items;
    }

    public void setItems(List<TCourse> items) {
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

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }
}
