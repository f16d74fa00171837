/*
 * An empty FileProvider subclass that inherits all of its behaviour from androidx.
 */
package com.ixnoria.fitket.views;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
