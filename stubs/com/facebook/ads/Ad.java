/*
 * Stand-in for the ad service's SDK (not the real one): never has an ad. See README.
 */
package com.facebook.ads;

/**
 * An ad unit.
 */
public interface Ad {
}
