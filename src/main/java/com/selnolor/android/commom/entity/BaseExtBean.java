/*
 * Empty base class; GiftBean extends it and inherits no members.
 */
package com.selnolor.android.commom.entity;

public class BaseExtBean {
}
