/*
 * Plain serializable bean for one course time; every field has a getter and setter with no checks,
 * so any value, null included for the object fields, passes through unchanged. Search rows read
 * the name, teacher, weekday, lessons, weeks and classroom from it, and kbid is the key
 * CourseDao.hasCourse looks up. With no serialVersionUID declared, Java derives the serial version
 * from the class itself, so changing the fields also changes which stored objects can be read
 * back.
 */
package com.belnevia.scc.api.open.curriculum;

import java.io.Serializable;

/**
 * One course time: a class of a course on a weekday (week) from lesson bt to lesson et, in the
 * weeks of the term marked '1' in weeks ("1111000011" is weeks 1-4 and 9-10). kbid names the
 * course time; sysFlag 1 marks one that the user added.
 */
public class TCourse implements Serializable {
    private long id;
    private String courseName;
    private String courseEName;
    private String teacher;
    /**
     * Week pattern string, one character per week; search rows format it only when weeksName is
     * empty.
     */
    private String weeks;
    /**
     * Weekday of the class; search rows call getValue on it, so it must be set before a row binds
     * the course.
     */
    private TWeek week;
    private String classroom;
    /**
     * bt and et are plain ints, so unset lessons read as 0 rather than null.
     */
    private int bt;
    private int et;
    private String buildingName;
    private String campusName;
    /**
     * The key CourseDao.hasCourse looks up to decide whether a search row shows its added mark.
     */
    private String kbid;
    /**
     * year and term are boxed Integers, so they stay null until set, unlike bt and et.
     */
    private Integer year;
    private Integer term;
    private String eduNo;
    private String courseTime;
    /**
     * A plain int, so an unset flag reads as 0.
     */
    private int sysFlag;
    private String classNo;
    private String courseNo;
    /**
     * Boxed, so null when unset; TCoursePage carries a value of the same name for a whole page.
     */
    private Long updateAt;
    /**
     * Ready-made week text that search rows prefer, falling back to formatting weeks when this is
     * null or empty.
     */
    private String weeksName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseEName() {
        return courseEName;
    }

    public void setCourseEName(String courseEName) {
        this.courseEName = courseEName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public TWeek getWeek() {
        return week;
    }

    public void setWeek(TWeek week) {
        this.week = week;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public int getBt() {
        return bt;
    }

    public void setBt(int bt) {
        this.bt = bt;
    }

    public int getEt() {
        return et;
    }

    public void setEt(int et) {
        this.et = et;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getKbid() {
        return kbid;
    }

    public void setKbid(String kbid) {
        this.kbid = kbid;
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

    public String getEduNo() {
        return eduNo;
    }

    public void setEduNo(String eduNo) {
        this.eduNo = eduNo;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public int getSysFlag() {
        return sysFlag;
    }

    public void setSysFlag(int sysFlag) {
        this.sysFlag = sysFlag;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public String getWeeksName() {
        return weeksName;
    }

    public void setWeeksName(String weeksName) {
        this.weeksName = weeksName;
    }
}
