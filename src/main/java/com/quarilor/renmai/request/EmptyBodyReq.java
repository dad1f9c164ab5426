package com.quarilor.renmai.request;

/**
 * Empty JSON body for POST calls that take no parameters.
 */
public class EmptyBodyReq {
}
