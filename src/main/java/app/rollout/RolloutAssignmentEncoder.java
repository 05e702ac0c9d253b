/*
 * Writes a rollout assignment field by field into an f2.e context. It uses five field descriptors
 * that are built once and shared by the single INSTANCE.
 */
package app.rollout;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements f2.d_2 {
  public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
  public static final f2.c rolloutIdField = f2.c.c("rolloutId");
  public static final f2.c variantIdField = f2.c.c("variantId");
  public static final f2.c parameterKeyField = f2.c.c("parameterKey");
  public static final f2.c parameterValueField = f2.c.c("parameterValue");
  public static final f2.c templateVersionField = f2.c.c("templateVersion");

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // The object must be a RolloutAssignment, or the cast throws.
    RolloutAssignment assignment = (RolloutAssignment) ((RolloutAssignmentBase) object);
    f2.e encoderContext = (f2.e) context;
    // Fields go out in a fixed order: the four strings first, then templateVersion as a long.
    encoderContext.add(rolloutIdField, assignment.rolloutId);
    encoderContext.add(variantIdField, assignment.variantId);
    encoderContext.add(parameterKeyField, assignment.parameterKey);
    encoderContext.add(parameterValueField, assignment.parameterValue);
    encoderContext.add(templateVersionField, assignment.templateVersion);
  }
}
