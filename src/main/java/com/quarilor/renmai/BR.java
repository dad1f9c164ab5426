/*
 * Holds the integer IDs of binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.quarilor.renmai;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
