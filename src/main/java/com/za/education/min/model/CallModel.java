/*
 * Empty model type; CallInviteManager.init stores an instance as its callback.
 */
package com.za.education.min.model;

public class CallModel {
}
