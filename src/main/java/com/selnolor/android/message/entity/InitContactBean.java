package com.selnolor.android.message.entity;

/**
 * Reply of the contact start-up call; nothing reads its content.
 */
public class InitContactBean {
}
