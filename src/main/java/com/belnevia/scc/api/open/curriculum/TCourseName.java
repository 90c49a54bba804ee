/*
 * Serializable bean with four fields and plain accessors; a search row shows courseName and passes
 * the whole object on when tapped.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;

/**
 * A course by name, with the course number that finds its course times in a term.
 */
public class TCourseName implements Serializable {
    private String courseName;
    private String courseNo;
    /**
     * Boxed, so year and term are null until set; together with the course number they pick the
     * course times of one term.
     */
    private Integer year;
    private Integer term;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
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
}
