/*
 * Holds one custom permission name as a constant string for code to reference.
 */
package com.beltevan.peixunku;

public final class Manifest {
  public static final class permission {
    public static final String peixunku = "getui.permission.GetuiService.com.beltevan.peixunku";
  }
}
