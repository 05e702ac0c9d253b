/*
 * Wraps a set of rollout assignments and gives it value semantics. Equality and hashing delegate
 * to the set, so element order never matters.
 */
package app.rollout;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    boolean isState = object instanceof RolloutsState;
    boolean result = false;
    if (!isState) {
      return false;
    }
    // HashSet equality compares membership through each element's equals, so two states built from
    // the same assignments in any order are equal.
    if (this.rolloutAssignments.equals(((RolloutsState) object).rolloutAssignments)) {
      result = true;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // For an empty set, whose hash is 0, the result is 1000003.
    return this.rolloutAssignments.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("RolloutsState{rolloutAssignments=");
    stringBuilder.append(this.rolloutAssignments);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
