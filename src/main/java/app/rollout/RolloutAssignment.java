/*
 * Holds one immutable rollout choice: rollout, variant, parameter key and value, and template
 * version. It gives value equality, a matching hash and a readable string. All four strings must
 * be non-null, because equals and hashCode call methods on them.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutAssignmentBase {
  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof RolloutAssignmentBase)) {
      return false;
    }
    RolloutAssignment other = (RolloutAssignment) ((RolloutAssignmentBase) object);
    // Two assignments are equal only when all five fields match. The strings are compared by
    // content, and the version by numeric value.
    return this.rolloutId.equals(other.rolloutId)
        && this.variantId.equals(other.variantId)
        && this.parameterKey.equals(other.parameterKey)
        && this.parameterValue.equals(other.parameterValue)
        && this.templateVersion == other.templateVersion;
  }

  @Override
  public final int hashCode() {
    // Each string hash is mixed in by XOR and then multiplied by 1000003, so the field order
    // affects the result. Swapping the key and value gives a different hash.
    int hash = ((((this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode()) * 1000003
        ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003;
    long version = this.templateVersion;
    // The long version is folded by XOR of its high and low 32 bits. A version of 1 contributes 1,
    // and a version of 2^32 also contributes 1.
    return hash ^ (int) (version >>> 32 ^ version);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("RolloutAssignment{rolloutId=");
    stringBuilder.append(this.rolloutId);
    stringBuilder.append(", variantId=");
    stringBuilder.append(this.variantId);
    stringBuilder.append(", parameterKey=");
    stringBuilder.append(this.parameterKey);
    stringBuilder.append(", parameterValue=");
    stringBuilder.append(this.parameterValue);
    stringBuilder.append(", templateVersion=");
    stringBuilder.append(this.templateVersion);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
