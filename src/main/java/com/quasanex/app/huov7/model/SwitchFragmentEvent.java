/*
 * Holds a public class name string and an int array with no constructor logic; both stay null
 * unless assigned.
 */
package com.quasanex.app.huov7.model;

public class SwitchFragmentEvent {

    public String activityClassName;
    public int[] positions;
}
