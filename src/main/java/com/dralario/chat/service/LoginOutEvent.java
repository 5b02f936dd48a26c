package com.dralario.chat.service;

/**
 * EventBus event: the user logged out, so the IM service stops.
 */
public class LoginOutEvent {
}
