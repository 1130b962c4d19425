package com.quasanex.app.huov8.event;

/**
 * Asks the main screen to open the make-money (share) page.
 */
public class ShareEvent {
}
