package com.belnevia.scc.api.open.curriculum;

/**
 * A weekday; its value is 1 for Monday through 7 for Sunday.
 */
public enum TWeek {
    MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6), SUNDAY(7);

    private final int value;

    TWeek(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null when no weekday has this value.
     */
    public static TWeek findByValue(int value) {
        for (TWeek week : values()) {
            if (week.value == value) {
                return week;
            }
        }
        return null;
    }
}
