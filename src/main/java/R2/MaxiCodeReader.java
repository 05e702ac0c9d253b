/*
 * Decodes a MaxiCode symbol from a binarized image by taking the bounding box of all black pixels,
 * sampling a staggered 33-row by 30-column grid inside it, and scattering the sampled modules into
 * 144 six-bit codewords through the a_2.a bit-number table. The decoder's d method is then run
 * once from index 0 and twice from index 20. Its returned counts are summed into the
 * ERRORS_CORRECTED metadata. The low four bits of codeword 0 choose the layout, and a_2 helpers
 * build the text, with a postcode, country and service prefix for values 2 and 3.
 */
package R2;

import E2.BinaryBitmap;
import E2.Reader;
import E2.Result;
import E2.ResultPoint;

import I3.T2_2;

import K2.BitMatrix;

import S2.a_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array, because only a bounding box is found and the result reports no location
     * points.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final T2_2 decoder = new T2_2(11);

    @Override 
    public final Result decode(BinaryBitmap image, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
        BitMatrix src = image.getBlackMatrix();
        int left = src.width;
        int top = src.height;
        int right = -1;
        int bottom = -1;
        // Find the bounding box of all set bits
        for (int y = 0; y < src.height; y++) {
            for (int x32 = 0; x32 < src.rowSize; x32++) {
                int theBits = src.bits[(src.rowSize * y) + x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int offset = x32 * 32;
                    if (offset < left) {
                        int bit = 0;
                        // Finds the lowest set bit: shifting left by 31-bit keeps only bits 0 to
                        // bit, so for 0b1000 the loop stops at 3, which in word 1 is column 35;
                        // theBits being nonzero ends the loop.
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if (bit + offset < left) {
                            left = bit + offset;
                        }
                    }
                    if (offset + 31 > right) {
                        int bit2 = 31;
                        while ((theBits >>> bit2) == 0) {
                            bit2--;
                        }
                        if (bit2 + offset > right) {
                            right = bit2 + offset;
                        }
                    }
                }
            }
        }
        // Null when no pixel is set, which is reported as not found; otherwise left, top, width
        // and height, where the +1 makes both edges inclusive.
        int[] enclosingRectangle = (right >= left && bottom >= top) ? new int[]{left, top, (right - left) + 1, (bottom - top) + 1} : null;
        
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left3 = enclosingRectangle[0];
        int top3 = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        // 30 x 33 module grid, one int per row
        int[] bits = new int[33];
        for (int y2 = 0; y2 < 33; y2++) {
            // Samples the centre of band y2: with height 66, row 0 reads offset 1 and row 32 reads
            // offset 65, and the min keeps it inside the box.
            int iy = Math.min(((y2 * height) + (height / 2)) / 33, height - 1) + top3;
            for (int x = 0; x < 30; x++) {
                // Odd rows shift half a module right: with width 60, column 0 reads offset 1 on
                // even rows and 2 on odd rows.
                if (src.get(Math.min(((x * width) + (width / 2) + (((y2 & 1) * width) / 2)) / 30, width - 1) + left3, iy)) {
                    // x stays below 32, so each row fits in bits[y2] with column x at bit x.
                    bits[(x / 32) + y2] |= 1 << (x & 31);
                }
            }
        }
        T2_2 reedSolomonDecoder = this.decoder;
        byte[] codewordBytes = new byte[144];
        for (int y3 = 0; y3 < 33; y3++) {
            int[] bitNumbers = a_2.a[y3];
            for (int x2 = 0; x2 < 30; x2++) {
                int bit3 = bitNumbers[x2];
                // Negative table entries mark modules that carry no codeword bit.
                if (bit3 >= 0) {
                    if (((bits[(x2 / 32) + y3] >>> (x2 & 31)) & 1) != 0) {
                        int index = bit3 / 6;
                        // Six bits per codeword, first bit most significant: bit number 13 sets
                        // bit 4 of codeword 2, adding 16.
                        codewordBytes[index] = (byte) (codewordBytes[index] | (1 << (5 - (bit3 % 6))));
                    }
                }
            }
        }
        int primaryErrors = reedSolomonDecoder.d(codewordBytes, 0, 10, 10, 0);
        // Read after the first d call; any value other than 2 to 5 is a format error.
        int value = codewordBytes[0] & 15;
        byte[] correctedData;
        int errorsCorrected;
        if (value == 2 || value == 3 || value == 4) {
            errorsCorrected = primaryErrors + reedSolomonDecoder.d(codewordBytes, 20, 84, 40, 1) + reedSolomonDecoder.d(codewordBytes, 20, 84, 40, 2);
            correctedData = new byte[94];
        } else if (value == 5) {
            errorsCorrected = primaryErrors + reedSolomonDecoder.d(codewordBytes, 20, 68, 56, 1) + reedSolomonDecoder.d(codewordBytes, 20, 68, 56, 2);
            correctedData = new byte[78];
        } else {
            throw FormatException.getFormatInstance();
        }
        // Keeps codewords 0 to 9, then 84 or 68 codewords from index 20, so codewords 10 to 19 are
        // dropped.
        System.arraycopy(codewordBytes, 0, correctedData, 0, 10);
        System.arraycopy(codewordBytes, 20, correctedData, 10, correctedData.length - 10);
        StringBuilder result = new StringBuilder(144);
        if (value == 2 || value == 3) {
            String postCode;
            if (value == 2) {
                int postCodeValue = a_2.a(correctedData, a_2.e);
                int postCodeLength = a_2.a(correctedData, a_2.d);
                if (postCodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // Zero-pads to the decoded length, so 1234 with length 6 becomes 001234.
                postCode = new DecimalFormat("0000000000".substring(0, postCodeLength)).format((long) postCodeValue);
            } else {
                StringBuilder postCodeBuilder = new StringBuilder(6);
                byte[][] postCodeBytes = a_2.f;
                for (int i = 0; i < 6; i++) {
                    postCodeBuilder.append(a_2.g[0].charAt(a_2.a(correctedData, postCodeBytes[i])));
                }
                postCode = postCodeBuilder.toString();
            }
            // Pads to three digits, so 5 becomes 005.
            NumberFormat threeDigits = new DecimalFormat("000");
            String country = threeDigits.format((long) a_2.a(correctedData, a_2.b));
            String service = threeDigits.format((long) a_2.a(correctedData, a_2.c));
            result.append(a_2.b(10, 84, correctedData));
            // If the text opens with this separator header, the prefix goes after nine characters,
            // which are the seven shown plus the next two; otherwise it goes first.
            if (result.toString().startsWith("[)>\u001e01\u001d")) {
                result.insert(9, postCode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                result.insert(0, postCode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        } else if (value == 4) {
            result.append(a_2.b(1, 93, correctedData));
        } else if (value == 5) {
            result.append(a_2.b(1, 77, correctedData));
        }
        String text = result.toString();
        String ecLevel = String.valueOf(value);
        Result decoderResult = new Result(text, correctedData, NO_POINTS, BarcodeFormat.MAXICODE);
        decoderResult.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        if (ecLevel != null) {
            decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decoderResult;
    }

    /**
     * decode writes no field of this class, so there is nothing to clear.
     */
    @Override 
    public final void reset() {
    }
}
