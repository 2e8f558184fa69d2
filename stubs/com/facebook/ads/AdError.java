package com.facebook.ads;

/** Stand-in for the Facebook ad service's error type. */
public class AdError {
}
