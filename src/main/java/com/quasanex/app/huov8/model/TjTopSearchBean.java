/*
 * Declares an empty class with no fields or methods.
 */
package com.quasanex.app.huov8.model;

public class TjTopSearchBean {
}
