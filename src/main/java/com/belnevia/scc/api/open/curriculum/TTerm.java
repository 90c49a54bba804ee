/*
 * Serializable bean for a term; all fields are boxed, so each stays null until set, and code that
 * unboxes them must allow for that.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;

/**
 * A school term: its year and number, its first and last day (epoch milliseconds), the weekday
 * layout (weekDayType 1 starts the week on Sunday, any other value on Monday), the lessons a day
 * and the weeks in the term.
 */
public class TTerm implements Serializable {
    private Integer year;
    private Integer term;
    /**
     * startDate and endDate are epoch milliseconds, so a gap of 604800000 between two dates is
     * seven days.
     */
    private Long startDate;
    private Long endDate;
    /**
     * Held as a Long, so equals returns true only for a Long; comparing it with an Integer 1
     * through equals gives false.
     */
    private Long weekDayType;
    /**
     * maxLesson and numOfWeek are the lessons a day and the weeks in the term, null until set.
     */
    private Integer maxLesson;
    private Integer numOfWeek;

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

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getWeekDayType() {
        return weekDayType;
    }

    public void setWeekDayType(Long weekDayType) {
        this.weekDayType = weekDayType;
    }

    public Integer getMaxLesson() {
        return maxLesson;
    }

    public void setMaxLesson(Integer maxLesson) {
        this.maxLesson = maxLesson;
    }

    public Integer getNumOfWeek() {
        return numOfWeek;
    }

    public void setNumOfWeek(Integer numOfWeek) {
        this.numOfWeek = numOfWeek;
    }
}
