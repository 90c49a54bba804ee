/*
 * Bean describing one course-time search; the caller fills only the criteria it needs, and every
 * criterion is a String or a boxed number, so the unused ones stay null.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;

/**
 * A course-time search in one term: by course number, by a weekday and lesson, or by keyword,
 * one page of limit rows from offset.
 */
public class TCourseQuery implements Serializable {
    private String keyword;
    private Integer year;
    private Integer term;
    /**
     * week and lesson are boxed and stay null unless set, unlike limit and offset.
     */
    private Integer week;
    private Integer lesson;
    private String courseNo;
    /**
     * limit and offset are plain longs, 0 unless set; offset counts rows, not pages, so with pages
     * numbered from 1, page 3 of 20 rows starts at offset 40.
     */
    private long limit;
    private long offset;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getTerm() {
        return term;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getLesson() {
        return lesson;
    }

    public void setLesson(Integer lesson) {
        this.lesson = lesson;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
