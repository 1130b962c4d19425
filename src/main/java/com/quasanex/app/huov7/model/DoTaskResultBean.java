/*
 * Wraps a list of DoTaskItem; getList returns the held list itself, or null if it was never
 * filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class DoTaskResultBean {

    private List<DoTaskItem> list;

    public List<DoTaskItem> getList() {
        return list;
    }
}
