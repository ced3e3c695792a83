/*
 * Splits a number string into its digits and the radix its prefix implies, returning both in an
 * immutable holder.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.ElementTypesAreNonnullByDefault;

/**
 * The digits of a number string and the radix given by its prefix ("0x", "0X", "#" or a leading "0").
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public final class ParsedNumber {
  public final String digits;
  public final int radix;

  private ParsedNumber(String digits, int radix) {
    this.digits = digits;
    this.radix = radix;
  }

  public static ParsedNumber parse(String number) {
    if (number.length() == 0) {
      throw new NumberFormatException("empty string");
    }
    char first = number.charAt(0);
    int radix;
    // Hex prefixes are checked before the leading zero, so "0x1F" gives digits "1F" in radix 16
    // rather than an octal reading.
    if (number.startsWith("0x") || number.startsWith("0X")) {
      number = number.substring(2);
      radix = 16;
    } else if (first == '#') {
      number = number.substring(1);
      radix = 16;
    } else if (first == '0' && number.length() > 1) {
      number = number.substring(1);
      radix = 8;
    } else {
      radix = 10;
    }
    return new ParsedNumber(number, radix);
  }
}
