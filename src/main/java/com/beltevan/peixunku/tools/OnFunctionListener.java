/*
 * Callback contract that hands one Android Message to whatever object implements it.
 */
package com.beltevan.peixunku.tools;

import android.os.Message;

public interface OnFunctionListener {
    void processMessage(Message msg);
}
