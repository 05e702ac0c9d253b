// Stand-in for androidx.camera.core.ExperimentalGetImage (CameraX, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file). A marker the callers put on classes
// that read ImageProxy.getImage(); it asks for nothing here.
package androidx.camera.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface ExperimentalGetImage {
}
