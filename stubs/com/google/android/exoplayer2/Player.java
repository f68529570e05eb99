/* Stand-in for the player interface's constants (com.google.android.exoplayer2.Player). */
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_ALL = 2;
}
