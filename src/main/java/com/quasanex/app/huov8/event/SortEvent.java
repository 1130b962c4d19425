/*
 * Carries an int sortOrder and a boolean descending as public fields; the constructor sets both,
 * and any holder can change them afterwards.
 */
package com.quasanex.app.huov8.event;

public class SortEvent {

    public int sortOrder;
    public boolean descending;

    public SortEvent(int sortOrder, boolean descending) {
        this.sortOrder = sortOrder;
        this.descending = descending;
    }
}
