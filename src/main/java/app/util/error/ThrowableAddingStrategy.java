package app.util.error;

/**
 * A strategy for adding a throwable to a list of suppressed exceptions. This implementation
 * attempts to call the {@code Throwable.addSuppressed} method which only exists on API &gt;= 19.
 */
public class ThrowableAddingStrategy extends p6.b_2 {
    public ThrowableAddingStrategy() {
        super(0);
    }

    @Override
    public final void a(Throwable root, Throwable cause) {
        // A null version is treated as 19 or newer and calls addSuppressed. Only a known version
        // below 19 falls back to the superclass.
        Integer version = SdkVersionHolder.sdkVersion;
        if (version == null || version >= 19) {
            root.addSuppressed(cause);
        } else {
            super.a(root, cause);
        }
    }

    public ThrowableAddingStrategy(int flags) {
        super(0);
    }
}
