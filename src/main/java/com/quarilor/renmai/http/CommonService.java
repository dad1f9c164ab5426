/*
 * Empty Retrofit interface that CommonApi turns into its service proxy.
 */
package com.quarilor.renmai.http;

public interface CommonService {

}
