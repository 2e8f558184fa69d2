package com.facebook.ads;

/** Stand-in for the Facebook ad service: only the types the app uses. No ad ever loads. */
public interface Ad {
}
