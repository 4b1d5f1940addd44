package com.fyber.fairbid.ads;

/**
 * Stand-in for the ad service's impression record, handed to the listeners when an ad shows.
 */
public final class ImpressionData {
}
