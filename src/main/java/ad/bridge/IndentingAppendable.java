package ad.bridge;

import java.io.IOException;

/**
 * Appendable that prefixes every line written to the delegate with two spaces.
 */
public final class IndentingAppendable implements Appendable {
  /**
   * True when the next character written starts a new line.
   */
  public boolean atLineStart = true;
  public final Appendable delegate;

  public IndentingAppendable(Appendable appendable) {
    this.delegate = appendable;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }
    // The two-space prefix is held back until something is written after a newline.
    this.atLineStart = c == '\n';
    this.delegate.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence charSequence) throws IOException {
    if (charSequence == null) {
      charSequence = "";
    }
    this.append(charSequence, 0, charSequence.length());
    return this;
  }

  @Override
  public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
    // A null sequence appends only a pending indent.
    if (charSequence == null) {
      charSequence = "";
    }
    if (this.atLineStart) {
      this.atLineStart = false;
      this.delegate.append("  ");
    }
    // Newlines inside the range are followed by a prefix at once; only the range's last
    // character sets the flag, so a trailing newline holds its prefix back.
    int lineStart = start;
    for (int i = start; i < end - 1; i++) {
      if (charSequence.charAt(i) == '\n') {
        this.delegate.append(charSequence, lineStart, i + 1);
        this.delegate.append("  ");
        lineStart = i + 1;
      }
    }
    boolean endsWithNewline = charSequence.length() > 0 && end > start && charSequence.charAt(end - 1) == '\n';
    this.atLineStart = endsWithNewline;
    this.delegate.append(charSequence, lineStart, end);
    return this;
  }
}
