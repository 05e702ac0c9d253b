/*
 * Wraps a CharSequence and checks the current thread's interrupt flag on every charAt, throwing a
 * RuntimeException once it is set; the other methods only delegate.
 */
package app.ads;

// Lets long-running matching over this text stop once the thread is interrupted.
public final class InterruptibleCharSequence implements CharSequence {
    public final CharSequence delegate;

    public InterruptibleCharSequence(CharSequence charSequence) {
        this.delegate = charSequence;
    }

    @Override
    public final char charAt(int index) {
        // isInterrupted does not clear the flag, so every later read throws as well.
        if (Thread.currentThread().isInterrupted()) {
            throw new RuntimeException("Interrupted!");
        }
        return this.delegate.charAt(index);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // Slices are wrapped again so matching over a subsequence stays interruptible.
        return new InterruptibleCharSequence(this.delegate.subSequence(start, end));
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
