/*
 * Comparator whose behaviour is chosen by classId. Id 0 delegates to a CompareFunction and turns
 * its Number result into an int. Any other id orders SessionConfig.OutputConfig items through
 * SurfaceSorter.a.
 */
package app.ads;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import java.util.Comparator;

import functions.CompareFunction;

public final class ConfigComparator implements Comparator {
    // Selects which comparison this instance performs on its target.
    public final int classId;
    public final Object target;

    public ConfigComparator(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // For id 0 the target must be a CompareFunction, and otherwise a SurfaceSorter, or
                // the cast throws ClassCastException.
                return ((Number) ((CompareFunction) this.target).invoke(obj, obj2)).intValue();
            default:
                return SurfaceSorter.a((SurfaceSorter) this.target, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
        }
    }
}
