/*
 * Groups the per-part scores of one skill so the skill and its parts travel together.
 */
package com.tortator.heyenglish.model.exam;

import java.util.ArrayList;

/**
 * The results of one skill of an exam: its type (0 listen, 1 read, 2 write) and one
 * ObjectResultPart per part.
 * type starts at 0 and the list at null. getListObjectResultPart returns null until
 * setListObjectResultPart runs, and the list is then stored by reference, not copied.
 */
public final class ObjectResultSkill {
    /**
     * Any int is accepted; nothing checks it against the three listed values.
     */
    private int type;
    private ArrayList<ObjectResultPart> listObjectResultPart;

    public final ArrayList<ObjectResultPart> getListObjectResultPart() {
        return this.listObjectResultPart;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Passing null puts the skill back to having no parts list.
     */
    public final void setListObjectResultPart(ArrayList<ObjectResultPart> listObjectResultPart) {
        this.listObjectResultPart = listObjectResultPart;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
