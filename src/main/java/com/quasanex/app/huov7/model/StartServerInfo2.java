/*
 * Adds nothing to StartServerInfo, so the two differ only by type.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo2 extends StartServerInfo {
}
