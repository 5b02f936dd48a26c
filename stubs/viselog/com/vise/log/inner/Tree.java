/*
 * Stand-in for ViseLog's log tree (com.vise.log), written for this app: a place ViseLog writes to.
 */
package com.vise.log.inner;

public abstract class Tree {
    public abstract void log(int priority, String tag, String message);
}
