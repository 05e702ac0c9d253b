/*
 * Its static initializer registers the shared assignment encoder on a fresh h2.d_2 config, for the
 * base type and the concrete type alike.
 */
package app.rollout;

public abstract class RolloutAssignmentBase {
  public static final int VERSION;

  static {
    VERSION = 0;
    g2.b_2 config = new h2.d_2();
    RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
    config.registerEncoder(RolloutAssignmentBase.class, encoder);
    config.registerEncoder(RolloutAssignment.class, encoder);
  }
}
