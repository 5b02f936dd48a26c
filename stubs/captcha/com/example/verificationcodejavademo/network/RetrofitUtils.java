/*
 * Stand-in for the slider captcha module's RetrofitUtils (com.example.verificationcodejavademo),
 * written for this app: the captcha is a sign-in service with no server here, so this plain stand-in
 * only keeps the base address WelcomeActivity sets from the domain config.
 */
package com.example.verificationcodejavademo.network;

public class RetrofitUtils {
    public static String BaseUrl_release = "";
}
