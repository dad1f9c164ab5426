package com.base.library;

public class BR {
  /**
   * Ids 0 and 1 must match the app's BR, whose mapper binds the library's items.
   */
  public static final int _all = 0;

  public static final int item = 1;
}
