/*
 * Tells the pick callback whether the image came from the camera or from the gallery.
 */
package com.evdanor.scanner.ui.dialog

enum class PhotoPickSource {
    CAMERA,
    GALLERY
}
