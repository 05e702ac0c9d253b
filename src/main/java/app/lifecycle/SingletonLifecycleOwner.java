/*
 * Exposes one shared LifecycleRegistry as the lifecycle for a process-wide owner. Callers move its
 * state through INSTANCE.registry.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class SingletonLifecycleOwner implements LifecycleOwner {
  public static final SingletonLifecycleOwner INSTANCE = new SingletonLifecycleOwner();
  public final LifecycleRegistry registry = new LifecycleRegistry(this);

  @Override
  public final Lifecycle getLifecycle() {
    return this.registry;
  }
}
