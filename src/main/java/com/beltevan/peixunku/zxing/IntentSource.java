/*
 * Defines four constants, with NONE used when no other source applies.
 */
package com.beltevan.peixunku.zxing;

enum IntentSource { NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE }
