package com.sollaza.sdk;

/**
 * One product of a product query, as handed to ASCInitListener.onProductQueryResult.
 */
public class ProductQueryResult {
}
