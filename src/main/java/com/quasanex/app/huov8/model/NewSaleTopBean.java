package com.quasanex.app.huov8.model;

/**
 * Marker item of the "new on sale" header row.
 */
public class NewSaleTopBean {
}
