/*
 * Converts text to and from a quoted-printable form. encode turns the string into bytes in the
 * configured charset and writes each byte outside SAFE_CHARS as '=' plus two uppercase hex digits.
 * decode reverses this: it reads ASCII bytes, rebuilds each escaped byte with decodeHexDigit and
 * decodes the result with the same charset. Unsupported charset names surface as the vinnie codec
 * exceptions.
 */
package codec.quoted;

import com.github.mangstadt.vinnie.codec.DecoderException;
import com.github.mangstadt.vinnie.codec.EncoderException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public final class QuotedPrintableCodec {
    // Printable ASCII except '=', plus tab and space.
    public static final BitSet SAFE_CHARS;

    static {
        int i;
        // Indices are unsigned byte values 0 to 255, so bytes 128 and above and control bytes such
        // as CR and LF stay unset and are always escaped.
        BitSet bitSet = new BitSet(256);
        for (i = 33; i <= 60; i++) {
            bitSet.set(i);
        }
        for (i = 62; i <= 126; i++) {
            bitSet.set(i);
        }
        bitSet.set(9);
        bitSet.set(32);
        SAFE_CHARS = bitSet;
    }

    /**
     * The name is stored without checking; an unknown charset only fails when encode or decode is
     * called.
     */
    public final String charset;

    public QuotedPrintableCodec(String charset) {
        this.charset = charset;
    }

    public String encode(String str) throws EncoderException {
        try {
            byte[] bytes = str.getBytes(this.charset);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (byte value : bytes) {
                int b = value;
                // Java bytes are signed; adding 256 maps, for example, -61 to 195, so the BitSet
                // lookup and the nibble split work on 0 to 255.
                if (b < 0) {
                    b += 256;
                }
                if (SAFE_CHARS.get(b)) {
                    byteArrayOutputStream.write(b);
                } else {
                    byteArrayOutputStream.write(61);
                    // Splits the byte into two nibbles: 195 gives 12 and 3 and is written as
                    // "=C3", and '=' itself (61) becomes "=3D".
                    char toUpperCase = Character.toUpperCase(Character.forDigit((b >> 4) & 15, 16));
                    char toUpperCase2 = Character.toUpperCase(Character.forDigit(b & 15, 16));
                    byteArrayOutputStream.write(toUpperCase);
                    byteArrayOutputStream.write(toUpperCase2);
                }
            }
            try {
                return new String(byteArrayOutputStream.toByteArray(), "US-ASCII");
            } catch (UnsupportedEncodingException e) {
                throw new EncoderException(e);
            }
        } catch (UnsupportedEncodingException e2) {
            throw new EncoderException(e2);
        }
    }

    public String decode(String str) throws DecoderException {
        try {
            byte[] bytes = str.getBytes("US-ASCII");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i++) {
                byte b = bytes[i];
                if (b == (byte) 61) {
                    try {
                        // Skips the '=' and consumes the two bytes after it, so "=3D" yields (3 <<
                        // 4) + 13 = 61; an '=' in the last two positions indexes past the array
                        // and is reported as invalid encoding.
                        i = i + 1 + 1;
                        byteArrayOutputStream.write((char) ((decodeHexDigit(bytes[i - 1]) << 4) + decodeHexDigit(bytes[i])));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new DecoderException("Invalid quoted-printable encoding", e);
                    }
                } else {
                    byteArrayOutputStream.write(b);
                }
            }
            try {
                return new String(byteArrayOutputStream.toByteArray(), this.charset);
            } catch (UnsupportedEncodingException e2) {
                throw new DecoderException(e2);
            }
        } catch (UnsupportedEncodingException e3) {
            throw new DecoderException(e3);
        }
    }

    /**
     * Accepts upper- or lower-case hex digits and returns 0 to 15; any other byte throws
     * DecoderException carrying its signed numeric value.
     */
    public static int decodeHexDigit(byte b) throws DecoderException {
        int digit = Character.digit((char) b, 16);
        if (digit != -1) {
            return digit;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Invalid URL encoding: not a valid digit (radix 16): ");
        stringBuilder.append(b);
        throw new DecoderException(stringBuilder.toString());
    }
}
