/*
 * Turns on the CameraX vendor extensions that the given camera reports as available, writing them
 * into an image-capture or preview builder, so it must run before that builder is built. The
 * capture path tries night, bokeh, HDR and beauty in that order; the preview path tries only
 * beauty. An extension that is not available is skipped without error, and the builder keeps its
 * existing settings.
 */
package com.evdanor.scanner.extender

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.extensions.BeautyImageCaptureExtender
import androidx.camera.extensions.BeautyPreviewExtender
import androidx.camera.extensions.BokehImageCaptureExtender
import androidx.camera.extensions.HdrImageCaptureExtender
import androidx.camera.extensions.ImageCaptureExtender
import androidx.camera.extensions.NightImageCaptureExtender
import androidx.camera.extensions.PreviewExtender

class ExtenderHelper {

    /**
     * All four extenders wrap the same builder, so every available extension is applied to it in
     * turn. Availability is checked separately for each one against the same selector.
     */
    fun setCaptureExtender(builder: ImageCapture.Builder, cameraSelector: CameraSelector) {
        val extender: ImageCaptureExtender =
            NightImageCaptureExtender.create(builder)
        if (extender.isExtensionAvailable(cameraSelector)) {
            extender.enableExtension(cameraSelector)
        }
        val extender2: ImageCaptureExtender =
            BokehImageCaptureExtender.create(builder)
        if (extender2.isExtensionAvailable(cameraSelector)) {
            extender2.enableExtension(cameraSelector)
        }
        val extender3: ImageCaptureExtender =
            HdrImageCaptureExtender.create(builder)
        if (extender3.isExtensionAvailable(cameraSelector)) {
            extender3.enableExtension(cameraSelector)
        }
        val extender4: ImageCaptureExtender =
            BeautyImageCaptureExtender.create(builder)
        if (extender4.isExtensionAvailable(cameraSelector)) {
            extender4.enableExtension(cameraSelector)
        }
    }

    fun setPreviewExtender(builder: Preview.Builder, cameraSelector: CameraSelector) {
        val extender: PreviewExtender = BeautyPreviewExtender.create(builder)
        if (extender.isExtensionAvailable(cameraSelector)) {
            extender.enableExtension(cameraSelector)
        }
    }
}
