/*
 * Declares no fields or methods, so instances carry meaning only through their type.
 */
package com.quasanex.app.huov7.model;

public class RedEnvelopeEvent {
}
