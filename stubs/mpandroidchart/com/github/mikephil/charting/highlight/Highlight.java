/*
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), written for this app: a highlighted value (plain stand-in; the app only clears highlights).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
