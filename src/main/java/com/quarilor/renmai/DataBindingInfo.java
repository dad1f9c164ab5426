/*
 * Empty class in this package; it declares no fields or methods.
 */
package com.quarilor.renmai;

public class DataBindingInfo {
}
