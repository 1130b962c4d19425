package com.quasanex.app.huov8.model;

/**
 * Marker item of the trade page's top row.
 */
public class DealTop {
}
