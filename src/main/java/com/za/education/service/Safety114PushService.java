/*
 * Subclasses the igexin SDK's PushService without changes, under the app's own class name.
 */
package com.za.education.service;

import com.igexin.sdk.PushService;

public class Safety114PushService extends PushService {
}
