/*
 * Declares an empty class with no fields or methods.
 */
package com.selnolor.android.message.adapter;

public class ContactsListViewBinder {}
