package com.sollaza.sdk;

/**
 * A pay order, as handed to ASCInitListener.onSinglePayResult.
 */
public class ASCOrder {
}
