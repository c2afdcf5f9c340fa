package com.tortator.heyenglish.model.exam;

import java.util.ArrayList;

/**
 * type starts at 0 and the list at null. getListObjectResult2 returns null until
 * setListObjectResult2 runs, and the list is then stored by reference, not copied.
 */
public final class ObjectResult1 {
    private int type;
    private ArrayList<ObjectResult2> listObjectResult2;

    public final ArrayList<ObjectResult2> getListObjectResult2() {
        return this.listObjectResult2;
    }

    public final int getType() {
        return this.type;
    }

    public final void setListObjectResult2(ArrayList<ObjectResult2> listObjectResult2) {
        this.listObjectResult2 = listObjectResult2;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
