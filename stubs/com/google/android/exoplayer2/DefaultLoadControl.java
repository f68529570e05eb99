/* Stand-in for com.google.android.exoplayer2.DefaultLoadControl; nothing is buffered, so it holds no settings. */
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
