/* Stand-in for the LevelPlay SDK: the result of a successful init. */
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
}
