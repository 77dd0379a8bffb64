/* Stand-in for the mediation host: the base of a price query, which no source here offers. */
package com.tornetra.common.base;

public abstract class BaseQueryPrice {
}
