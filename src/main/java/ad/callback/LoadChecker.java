/*
 * Single hook answering whether an ad of a given type may load.
 */
package ad.callback;

import poly.ad.core.ADType;

public interface LoadChecker {
    boolean onCheckLoad(ADType type);
}
