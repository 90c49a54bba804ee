/*
 * A term plus local state: id, user, current and selected week, activation and new flags, and
 * timestamps. fromTerm copies seven TTerm fields and leaves the local fields at their defaults.
 * equals treats two terms as the same when year and term match, which CourseListFragment relies on
 * when syncing the host's term. clone is a shallow copy.
 */
package unnamed;

import com.belnevia.scc.api.open.curriculum.TTerm;

public class TermInfo extends TTerm implements Cloneable {
    private long id;
    /**
     * The boxed Long fields can be null, unlike the primitive ones, which default to 0.
     */
    private Long userId;
    private long enableAt;
    private Long updateAt;
    private int currentWeek;
    private int selectWeek;
    private int activate;
    private int newFlag;
    private Long syncAt;

    public long getId() {
        return id;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public long getEnableAt() {
        return enableAt;
    }

    public Long getUserId() {
        return userId;
    }

    public int getCurrentWeek() {
        return currentWeek;
    }

    public int getSelectWeek() {
        return selectWeek;
    }

    public int getActivate() {
        return activate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public void setEnableAt(long enableAt) {
        this.enableAt = enableAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setCurrentWeek(int currentWeek) {
        this.currentWeek = currentWeek;
    }

    public void setSelectWeek(int selectWeek) {
        this.selectWeek = selectWeek;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public Long getSyncAt() {
        return syncAt;
    }

    public void setSyncAt(Long syncAt) {
        this.syncAt = syncAt;
    }

    @Override
    protected Object clone() {
        TermInfo item = null;
        try {
            item = (TermInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * The result has id 0, userId null and weeks 0; callers set these separately.
     */
    public static TermInfo fromTerm(TTerm term) {
        TermInfo ter = new TermInfo();
        ter.setYear(term.getYear());
        ter.setTerm(term.getTerm());
        ter.setStartDate(term.getStartDate());
        ter.setEndDate(term.getEndDate());
        ter.setWeekDayType(term.getWeekDayType());
        ter.setMaxLesson(term.getMaxLesson());
        ter.setNumOfWeek(term.getNumOfWeek());
        return ter;
    }

    /**
     * Only year and term are compared: two objects with different ids but the same year and term
     * are equal, and a plain TTerm can match too. A non-null argument is cast to TTerm, and this
     * object's year must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null) {
            TTerm ttrm = (TTerm) o;
            if (this.getYear().equals(ttrm.getYear()) && this.getTerm().equals(ttrm.getTerm())) {
                eq = true;
            }
        }
        return eq;
    }
}
