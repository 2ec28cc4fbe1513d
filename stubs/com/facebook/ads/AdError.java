/*
 * Stand-in for the ad service's SDK (not the real one): never has an ad. See README.
 */
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
