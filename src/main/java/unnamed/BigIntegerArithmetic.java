package unnamed;

import static java.math.RoundingMode.CEILING;
import static java.math.RoundingMode.FLOOR;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.math.ElementTypesAreNonnullByDefault;
import com.google.common.math.LongMath;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Arithmetic on values of type {@code BigInteger}: logarithms, square roots, factorials, binomial
 * coefficients and rounded conversions.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class BigIntegerArithmetic {
  /**
   * Bit length below which {@code log2} decides halfway rounding by comparing against
   * {@link #SQRT2_SHIFTED}.
   */
  @VisibleForTesting public static final int MAX_ROUNDING_BITS = 256;

  /** sqrt(2) scaled by 2^MAX_ROUNDING_BITS. */
  @VisibleForTesting
  public static final BigInteger SQRT2_SHIFTED =
      new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

  /**
   * The natural logarithm of 10.
   */
  private static final double LN_10 = Math.log(10);

  private static final double LN_2 = Math.log(2);

  private BigIntegerArithmetic() {}

  /**
   * Returns an approximation to sqrt(x) computed through {@code double} arithmetic.
   */
  @GwtIncompatible
  private static BigInteger approximateSqrt(BigInteger x) {
    return DoubleRounding.roundToBigInteger(
        Math.sqrt(BigIntegerDoubles.bigToDouble(x)),
        RoundingMode.HALF_EVEN);
  }

  /**
   * Returns the smallest power of two greater than or equal to {@code x}.
   */
  @Beta
  public static BigInteger ceilingPowerOfTwo(BigInteger x) {
    return BigInteger.ZERO.setBit(log2(x, CEILING));
  }

  /**
   * Returns {@code true} if {@code x} is a positive power of two.
   */
  public static boolean isPowerOfTwo(BigInteger x) {
    Checks.checkNotNull(x);
    return x.signum() > 0 && x.getLowestSetBit() == x.bitLength() - 1;
  }

  /**
   * Returns the product of the given values, or {@code 1} for an empty list.
   */
  public static BigInteger product(List<BigInteger> values) {
    return productRange(values, 0, values.size());
  }

  public static int log2(BigInteger x, RoundingMode mode) {
    MathChecks.checkPositive("x", Checks.checkNotNull(x));
    int logFloor = x.bitLength() - 1;
    switch (mode) {
      case UNNECESSARY:
        MathChecks.checkRoundingUnnecessary(isPowerOfTwo(x));
        // fall through
      case DOWN:
      case FLOOR:
        return logFloor;

      case UP:
      case CEILING:
        return isPowerOfTwo(x) ? logFloor : logFloor + 1;

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        if (logFloor < MAX_ROUNDING_BITS) {
          BigInteger halfPower = SQRT2_SHIFTED.shiftRight(MAX_ROUNDING_BITS - logFloor);
          if (x.compareTo(halfPower) <= 0) {
            return logFloor;
          } else {
            return logFloor + 1;
          }
        }
        /*
         * Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
         *
         * To determine which side of logFloor.5 the logarithm is, we compare x^2 to 2^(2 *
         * logFloor + 1).
         */
        BigInteger x2 = x.pow(2);
        int logX2Floor = x2.bitLength() - 1;
        return (logX2Floor < 2 * logFloor + 1) ? logFloor : logFloor + 1;

      default:
        throw new AssertionError();
    }
  }

  /**
   * Returns {@code n!}, that is, the product of the first {@code n} positive integers, or
   * {@code 1} if {@code n == 0}.
   *
   * @throws IllegalArgumentException if {@code n < 0}
   */
  public static BigInteger factorial(int n) {
    MathChecks.checkNonNegative("n", n);

    // Small values come straight from the precomputed table.
    long[] table = LongMath.factorials;
    if (n < table.length) {
      return BigInteger.valueOf(table[n]);
    }

    int approxSize = IntArithmetic.divide(IntArithmetic.log2(n, CEILING) * n, Long.SIZE, CEILING);
    ArrayList<BigInteger> partials = new ArrayList<>(approxSize);

    // Continue from the last table entry; factors of two are collected in shift and applied at the end.
    int start = table.length;
    long tail = table[start - 1];
    int shift = Long.numberOfTrailingZeros(tail);
    long acc = tail >> shift;
    int accBits = LongMath.log2(acc, FLOOR) + 1;

    long num = start;
    int numBits = LongMath.log2(num, FLOOR) + 1;
    int nextPowerOfTwo = 1 << (numBits - 1);

    for (; num <= n; num++) {
      // Raise the bit estimate of num each time it reaches the tracked power of two.
      if ((nextPowerOfTwo & num) != 0) {
        nextPowerOfTwo <<= 1;
        numBits++;
      }
      int zeros = Long.numberOfTrailingZeros(num);
      long odd = num >> zeros;
      shift += zeros;
      // Flush the accumulator before the next multiplication could overflow a long.
      if (numBits - zeros + accBits >= Long.SIZE) {
        partials.add(BigInteger.valueOf(acc));
        acc = 1;
      }
      acc *= odd;
      accBits = LongMath.log2(acc, FLOOR) + 1;
    }
    if (acc > 1) {
      partials.add(BigInteger.valueOf(acc));
    }
    return product(partials).shiftLeft(shift);
  }

  /**
   * Returns the square root of {@code x}, rounded with the specified rounding mode.
   *
   * @throws IllegalArgumentException if {@code x < 0}
   */
  @GwtIncompatible
  public static BigInteger sqrt(BigInteger x, RoundingMode mode) {
    MathChecks.checkNonNegative("x", x);
    if (fitsInLong(x)) {
      return BigInteger.valueOf(LongMath.sqrt(x.longValue(), mode));
    }
    BigInteger sqrtFloor = sqrtNewton(x);
    switch (mode) {
      case UNNECESSARY:
        MathChecks.checkRoundingUnnecessary(sqrtFloor.pow(2).equals(x)); // fall through
      case FLOOR:
      case DOWN:
        return sqrtFloor;
      case CEILING:
      case UP:
        int sqrtFloorInt = sqrtFloor.intValue();
        boolean sqrtFloorIsExact =
            (sqrtFloorInt * sqrtFloorInt == x.intValue()) // fast test to short circuit calculation
                && sqrtFloor.pow(2).equals(x); // slow test
        return sqrtFloorIsExact ? sqrtFloor : sqrtFloor.add(BigInteger.ONE);
      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        BigInteger halfSquare = sqrtFloor.pow(2).add(sqrtFloor);
        /*
         * We wish to test whether or not x <= (sqrtFloor + 0.5)^2 = halfSquare + 0.25.
         * Since both x and halfSquare are integers, this is equivalent to testing whether or not x
         * <= halfSquare.
         */
        return halfSquare.compareTo(x) < 0 ? sqrtFloor.add(BigInteger.ONE) : sqrtFloor;
      default:
        throw new AssertionError();
    }
  }

  /**
   * Returns the largest power of two less than or equal to {@code x}.
   */
  @Beta
  public static BigInteger floorPowerOfTwo(BigInteger x) {
    return BigInteger.ZERO.setBit(log2(x, FLOOR));
  }

  @GwtIncompatible
  public static boolean fitsInLong(BigInteger x) {
    return x.bitLength() <= Long.SIZE - 1;
  }

  @GwtIncompatible
  public static BigInteger divide2(BigInteger p, BigInteger q, RoundingMode mode) {
    BigDecimal pDec = new BigDecimal(p);
    BigDecimal qDec = new BigDecimal(q);
    return pDec.divide(qDec, 0, mode).toBigIntegerExact();
  }

  /**
   * Returns {@code n} choose {@code k}, also known as the binomial coefficient of {@code n} and
   * {@code k}.
   *
   * @throws IllegalArgumentException if {@code n < 0}, {@code k < 0}, or {@code k > n}
   */
  public static BigInteger binomial(int n, int k) {
    MathChecks.checkNonNegative("n", n);
    MathChecks.checkNonNegative("k", k);
    Checks.checkArgument(k <= n, "k (%s) > n (%s)", k, n);
    if (k > (n >> 1)) {
      k = n - k;
    }
    if (k < LongMath.biggestBinomials.length && n <= LongMath.biggestBinomials[k]) {
      return BigInteger.valueOf(LongMath.binomial(n, k));
    }

    BigInteger accum = BigInteger.ONE;

    long numeratorAccum = n;
    long denominatorAccum = 1;

    int bits = LongMath.log2(n, CEILING);

    int numeratorBits = bits;

    for (int i = 1; i < k; i++) {
      int p = n - i;
      int q = i + 1;

      if (numeratorBits + bits >= Long.SIZE - 1) {
        // The numerator is as big as it can get without risking overflow.
        // Multiply numeratorAccum / denominatorAccum into accum.
        accum = accum.multiply(BigInteger.valueOf(numeratorAccum)).divide(BigInteger.valueOf(denominatorAccum));
        numeratorAccum = p;
        denominatorAccum = q;
        numeratorBits = bits;
      } else {
        // We can definitely multiply into the long accumulators without overflowing them.
        numeratorAccum *= p;
        denominatorAccum *= q;
        numeratorBits += bits;
      }
    }
    return accum.multiply(BigInteger.valueOf(numeratorAccum)).divide(BigInteger.valueOf(denominatorAccum));
  }

  @GwtIncompatible
  public static double toDouble(BigInteger x, RoundingMode mode) {
    return BigIntegerConverter.INSTANCE.roundToDouble(x, mode);
  }

  public static BigInteger productRange(List<BigInteger> terms, int start, int end) {
    switch (end - start) {
      case 0:
        return BigInteger.ONE;
      case 1:
        return terms.get(start);
      case 2:
        return terms.get(start).multiply(terms.get(start + 1));
      case 3:
        return terms.get(start).multiply(terms.get(start + 1)).multiply(terms.get(start + 2));
      default:
        // otherwise, split the list in half and recursively do this.
        int m = (end + start) >>> 1;
        return productRange(terms, start, m).multiply(productRange(terms, m, end));
    }
  }

  @GwtIncompatible
  private static BigInteger sqrtNewton(BigInteger n) {
    BigInteger sqrt0;
    int log2 = log2(n, FLOOR);
    if (log2 < Double.MAX_EXPONENT) {
      sqrt0 = approximateSqrt(n);
    } else {
      // Shift by an even amount so the value fits a double and the root can be shifted back by half.
      int shift = (log2 - 52) & ~1;
      sqrt0 = approximateSqrt(n.shiftRight(shift)).shiftLeft(shift >> 1);
    }
    BigInteger sqrt1 = sqrt0.add(n.divide(sqrt0)).shiftRight(1);
    if (sqrt0.equals(sqrt1)) {
      return sqrt0;
    }
    do {
      sqrt0 = sqrt1;
      sqrt1 = sqrt0.add(n.divide(sqrt0)).shiftRight(1);
    } while (sqrt1.compareTo(sqrt0) < 0);
    return sqrt0;
  }

  /**
   * Returns the base-10 logarithm of {@code x}, rounded with the specified rounding mode.
   *
   * @throws IllegalArgumentException if {@code x <= 0}
   */
  @GwtIncompatible
  public static int log10(BigInteger x, RoundingMode mode) {
    MathChecks.checkPositive("x", x);
    if (fitsInLong(x)) {
      return LongMath.log10(x.longValue(), mode);
    }

    int approxLog10 = (int) (log2(x, FLOOR) * LN_2 / LN_10);
    BigInteger approxPow = BigInteger.TEN.pow(approxLog10);
    int approxCmp = approxPow.compareTo(x);

    BigInteger floorPow;
    int floorLog;

    /*
     * We adjust approxLog10 and approxPow until they're equal to floor(log10(x)) and
     * 10^floor(log10(x)).
     */
    if (approxCmp > 0) {
      /*
       * The approximation was too large; step it down until it no longer exceeds x.
       */
      do {
        approxLog10--;
        approxPow = approxPow.divide(BigInteger.TEN);
        approxCmp = approxPow.compareTo(x);
      } while (approxCmp > 0);
      floorPow = approxPow;
      floorLog = approxLog10;
    } else {
      BigInteger nextPow = BigInteger.TEN.multiply(approxPow);
      int nextCmp = nextPow.compareTo(x);
      while (nextCmp <= 0) {
        approxLog10++;
        approxPow = nextPow;
        approxCmp = nextCmp;
        nextPow = BigInteger.TEN.multiply(approxPow);
        nextCmp = nextPow.compareTo(x);
      }
      floorPow = approxPow;
      floorLog = approxLog10;
    }

    switch (mode) {
      case UNNECESSARY:
        MathChecks.checkRoundingUnnecessary(approxCmp == 0);
        // fall through
      case FLOOR:
      case DOWN:
        return floorLog;

      case CEILING:
      case UP:
        return floorPow.equals(x) ? floorLog : floorLog + 1;

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        // Since log10(x) - floorLog is in [0, 1), we rely on the following math:
        // log10(x) <= (floorLog + 0.5) <=> x <= 10^(floorLog+0.5) = 10^floorLog * 10^0.5
        // log10(x) <= (floorLog + 0.5) <=> x**2 <= 10^(2 * floorLog) * 10
        return x.pow(2).compareTo(floorPow.pow(2).multiply(BigInteger.TEN)) <= 0 ? floorLog : floorLog + 1;

      default:
        throw new AssertionError();
    }
  }

  @GwtIncompatible
  public static class BigIntegerConverter extends NumberConverter<BigInteger> {
    public static final BigIntegerConverter INSTANCE = new BigIntegerConverter();

    private BigIntegerConverter() {}

    @Override
    public double toDouble(BigInteger bigInteger) {
      return BigIntegerDoubles.bigToDouble(bigInteger);
    }

    @Override
    public int signum(BigInteger bigInteger) {
      return bigInteger.signum();
    }

    @Override
    public BigInteger subtract(BigInteger a, BigInteger b) {
      return a.subtract(b);
    }

    @Override
    public BigInteger roundToBigInteger(double d, RoundingMode mode) {
      return DoubleRounding.roundToBigInteger(d, mode);
    }
  }
}
