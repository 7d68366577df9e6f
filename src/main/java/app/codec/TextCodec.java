/*
 * Encodes text, digit strings and raw bytes into sequences of small integer codewords, stored as
 * chars in a StringBuilder. encodeText walks the input through four character modes, emitting
 * switch values when a character needs another mode, then packs pairs of values into base-30
 * codewords. encodeDigits and encodeBytes turn groups of digits or bytes into base-900 values. The
 * reverse tables built in the static block map a character to its index in alphabetA or alphabetB,
 * with -1 meaning absent, and every call shares them.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {
   public static final byte[] alphabetA = {};
   public static final byte[] alphabetB = {};
   public static final byte[] reverseA = new byte[128];
   public static final byte[] reverseB = new byte[128];
   public static final Charset latin1 = StandardCharsets.ISO_8859_1;

   static {
      // Every slot starts at -1 so a character missing from the alphabet reads as absent; only
      // positive bytes get a reverse entry.
      Arrays.fill(reverseA, (byte)-1);
      for (int i = 0; i < alphabetA.length; i++) {
         byte b = alphabetA[i];
         if (b > 0) {
            reverseA[b] = (byte)i;
         }
      }
      Arrays.fill(reverseB, (byte)-1);
      for (int i = 0; i < alphabetB.length; i++) {
         byte b = alphabetB[i];
         if (b > 0) {
            reverseB[b] = (byte)i;
         }
      }
   }

   public static void encodeBytes(byte[] data, int length, int startMode, StringBuilder sb) {
      // A lone byte with startMode 0 gets the first mark, a length that is a multiple of six gets
      // the second, and any other length gets the third.
      if (length == 1 && startMode == 0) {
         sb.append('Α'); // 913
      } else if (length % 6 == 0) {
         sb.append('Μ'); // 924
      } else {
         sb.append('΅'); // 901
      }

      long val;
      int idx = 0;
      if (length >= 6) {
         char[] encoded = new char[5];
         // Six bytes at a time become five base-900 values.
         while (length - idx >= 6) {
            // Six bytes form a 48-bit value that fits in a long; 900 to the fifth is
            // 590,490,000,000,000, above 2^48 = 281,474,976,710,656, so five base-900 digits
            // always suffice.
            val = 0L;

            for (int i = 0; i < 6; i++) {
               val = (val << 8) + ((long)data[idx + i] & 255L);
            }

            // Digits come out least significant first and are appended in reverse; bytes
            // 0,0,0,0,0,1 give the value 1 and append 0,0,0,0,1.
            for (int i = 0; i < 5; i++) {
               encoded[i] = (char)((int)(val % 900L));
               val /= 900L;
            }

            for (int i = 4; i >= 0; i--) {
               sb.append(encoded[i]);
            }

            idx += 6;
         }
      }

      // The fewer than six trailing bytes are appended one per char, unconverted, as values 0 to
      // 255.
      for (int i = idx; i < length; i++) {
         sb.append((char)(data[i] & 255));
      }
   }

   /**
    * idx is the count of digits taken from input starting at start; an idx of 0 appends nothing.
    */
   public static void encodeDigits(int start, int idx, String input, StringBuilder sb) {
      StringBuilder tmpBuilder = new StringBuilder(idx / 3 + 1);
      BigInteger r = BigInteger.valueOf(900L);
      BigInteger zeroBi = BigInteger.valueOf(0L);

      int processed;
      // Digits are taken in groups of at most 44, so 100 digits become groups of 44, 44 and 12,
      // each converted on its own.
      for (processed = 0; processed < idx; processed += Math.min(44, idx - processed)) {
         tmpBuilder.setLength(0);
         int count = Math.min(44, idx - processed);
         // The leading 1 keeps leading zeros: the group "05" becomes 105, one base-900 value of
         // 105, not just 5.
         BigInteger bi = new BigInteger("1" + input.substring(start + processed, start + processed + count));

         do {
            tmpBuilder.append((char)bi.mod(r).intValue());
            bi = bi.divide(r);
         } while (!bi.equals(zeroBi));

         for (int i = tmpBuilder.length() - 1; i >= 0; i--) {
            sb.append(tmpBuilder.charAt(i));
         }
      }
   }

   /**
    * Returns the mode in force at the end so a following call can carry on from it; a character
    * that is not a letter or space must be below 128 because it indexes the 128-entry tables.
    */
   public static int encodeText(CharSequence input, int start, int length, StringBuilder sb, int current) {
      StringBuilder tmp = new StringBuilder(length);

      int i = 0;

      while (true) {
         char ch = input.charAt(start + i);
         boolean lowercase;
         boolean uppercase;
         byte indexB;
         byte indexA;
         // Modes are 0 uppercase, 1 lowercase, 2 alphabetA and any other value alphabetB; a
         // continue after a switch value leaves i unchanged, so the same character is encoded
         // again in the new mode.
         switch (current) {
            case 0:
               uppercase = isUpperOrSpace(ch);
               if (uppercase) {
                  // Space is 26 in both letter modes and letters map to 0 to 25, so 'C' becomes 2.
                  if (ch == 32) {
                     tmp.append((char)26);
                  } else {
                     tmp.append((char)(ch - 65));
                  }
               } else {
                  lowercase = isLowerOrSpace(ch);
                  if (lowercase) {
                     tmp.append((char)27);
                     current = 1;
                     continue;
                  }

                  indexA = reverseA[ch];
                  if (indexA != -1) {
                     tmp.append((char)28);
                     current = 2;
                     continue;
                  }

                  // 29 followed by the alphabetB index encodes one character without leaving the
                  // current mode.
                  tmp.append((char)29);
                  tmp.append((char)reverseB[ch]);
               }
               break;
            case 1:
               lowercase = isLowerOrSpace(ch);
               if (lowercase) {
                  if (ch == 32) {
                     tmp.append((char)26);
                  } else {
                     tmp.append((char)(ch - 97));
                  }
               } else {
                  uppercase = isUpperOrSpace(ch);
                  if (uppercase) {
                     // 27 in lowercase mode carries just this one uppercase letter; current stays
                     // 1.
                     tmp.append((char)27);
                     tmp.append((char)(ch - 65));
                  } else {
                     indexA = reverseA[ch];
                     if (indexA != -1) {
                        tmp.append((char)28);
                        current = 2;
                        continue;
                     }

                     tmp.append((char)29);
                     tmp.append((char)reverseB[ch]);
                  }
               }
               break;
            case 2:
               indexA = reverseA[ch];
               if (indexA != -1) {
                  tmp.append((char)indexA);
               } else {
                  uppercase = isUpperOrSpace(ch);
                  if (uppercase) {
                     tmp.append((char)28);
                     current = 0;
                     continue;
                  }

                  lowercase = isLowerOrSpace(ch);
                  if (lowercase) {
                     tmp.append((char)27);
                     current = 1;
                     continue;
                  }

                  // Mode 3 is entered only when the next character is also in alphabetB; otherwise
                  // the single-character 29 form below is used.
                  if (start + i + 1 < length) {
                     indexB = reverseB[input.charAt(start + i + 1)];
                     if (indexB != -1) {
                        tmp.append((char)25);
                        current = 3;
                        continue;
                     }
                  }

                  tmp.append((char)29);
                  tmp.append((char)reverseB[ch]);
               }
               break;
            default:
               indexB = reverseB[ch];
               if (indexB != -1) {
                  tmp.append((char)indexB);
               } else {
                  // Leaving alphabetB mode goes back to mode 0 through 29, after which the same
                  // character is tried again.
                  tmp.append((char)29);
                  current = 0;
                  continue;
               }
               break;
         }

         if (++i >= length) {
            int len = tmp.length();
            char prev = 0;

            // Pairs of values are packed into one base-30 codeword.
            for (int b = 0; b < len; ++b) {
               // Pairs pack as first * 30 + second, so 7 and 4 become 214; an odd count pads the
               // last value with 29, so a lone 7 becomes 239.
               if (b % 2 != 0) {
                  prev = (char)(prev * 30 + tmp.charAt(b));
                  sb.append(prev);
               } else {
                  prev = tmp.charAt(b);
               }
            }

            if (len % 2 != 0) {
               sb.append((char)(prev * 30 + 29));
            }

            return current;
         }
      }
   }

   public static boolean isLowerOrSpace(char ch) {
      return ch == 32 || ch >= 97 && ch <= 122;
   }

   public static boolean isUpperOrSpace(char ch) {
      return ch == 32 || ch >= 65 && ch <= 90;
   }
}
