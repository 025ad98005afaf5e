/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.za.education.service;

import androidx.core.content.FileProvider;

public class Safety114FileProvider extends FileProvider {
}
