/*
 * Static helpers of several small kinds. Hash steps add a value's hash to a seed and multiply the
 * sum. String helpers join fixed shapes of prefixes, ints, floats and separators. Thin wrappers
 * throw, log, validate, store map entries or delete shader handles. No method reads DIGITS, and
 * none keeps state between calls.
 */
package unnamed;

import java.util.HashMap;

import kotlin.KotlinNothingValueException;

public abstract class TextUtil {
   /**
    * Holds one through nine in ascending order.
    */
   public static final int[] DIGITS;

   static {
      DIGITS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
   }

   /**
    * Int arithmetic wraps on overflow without error. The int variant below shows the arithmetic:
    * hashCombineInt(7, 3, 31) gives (7 + 3) * 31 = 310, since Integer.hashCode(7) is 7.
    */
   public static final int hashCombineFloat(float value, int seed, int multiplier) {
      return (Float.hashCode(value) + seed) * multiplier;
   }

   public static final int hashCombineInt(int value, int seed, int multiplier) {
      return (Integer.hashCode(value) + seed) * multiplier;
   }

   /**
    * Takes value last, unlike the other two. Long.hashCode folds the high half into the low half,
    * so a value of 1L << 32 hashes to 1, and with seed 2 and multiplier 31 gives 93.
    */
   public static final int hashCombineLong(int seed, int multiplier, long value) {
      return (Long.hashCode(value) + seed) * multiplier;
   }

   /**
    * Throws IllegalStateException with the message; the exception it returns for the caller to
    * throw is not reached.
    */
   public static final KotlinNothingValueException throwIllegalState(String name) {
      ExceptionViolation.illegalState(name);
      return new KotlinNothingValueException();
   }

   /**
    * Ints come first in the parameters but appear after the prefix in the output:
    * concatWithInts(3, 4, "(", ", ") gives "(3, 4".
    */
   public static final String concatWithInts(int first, int second, String prefix, String separator) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).toString();
   }

   /**
    * concatFiveMixed(3, 4, "(", ", ", ")") gives "(3, 4)".
    */
   public static final String concatFiveMixed(int first, int second, String prefix, String separator, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix).toString();
   }

   public static final String concatIntStrings(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static final String concatStringInt(String prefix, int value) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   public static final String concatThree(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   public static final String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth).toString();
   }

   /**
    * Mutates the passed builder and returns all of its text, not only the two strings: a builder
    * holding "a" with "b" and "c" returns "abc" and keeps "abc".
    */
   public static final String appendTwo(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      return builder.toString();
   }

   /**
    * This and the next three return the unfinished builder, so a caller can keep appending.
    */
   public static final StringBuilder builderWithInts(int first, int second, String prefix, String separator, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix);
   }

   public static final StringBuilder builderIntStrings(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   /**
    * Floats go through append(float), so 1.0f appears as "1.0".
    */
   public static final StringBuilder builderFloats(String prefix, float first, String separator, float second, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix);
   }

   public static final StringBuilder builderStrings(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
   }

   public static final void validateFive(int first, int second, int third, int fourth, int fifth) {
      MediaUtil.checkNonNegative(first);
      MediaUtil.checkNonNegative(second);
      MediaUtil.checkNonNegative(third);
      MediaUtil.checkNonNegative(fourth);
      MediaUtil.checkNonNegative(fifth);
   }

   /**
    * The remembered value is recorded before the setter is applied.
    */
   public static final void rememberAndSet(int remembered, Composer composer, int value, NodeSetter setter) {
      composer.updateRememberedValue(remembered);
      ComposeSetter.set(setter, composer, value);
   }

   public static final void logWithPrefix(int value, String prefix, String tag) {
      android.util.Log.w(tag, (new StringBuilder(prefix)).append(value).toString());
   }

   /**
    * Both ints are boxed; if the two keys are equal, the second put overwrites the first and the
    * key maps to secondValue.
    */
   public static final void putTwoInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   public static final void appendLongLine(long value, StringBuilder builder, String suffix) {
      // The Object cast selects append(Object) for whatever ColorText.of returns.
      builder.append((Object) ColorText.of(value));
      builder.append(suffix);
   }

   public static final void resetAndSeek(SeekableInput source, long position) {
      // The reset of buffer() must come before the seek, so the new position is applied to reset state.
      source.buffer().clear();
      source.seek(position);
   }

   public static final void throwIfNotNull(Object value) {
      // A null value returns at once; any other value reaches Intrinsics.throwIllegalState().
      if (value == null) {
         return;
      }

      kotlin.jvm.internal.Intrinsics.throwIllegalState();
   }

   public static final void logConcat(String prefix, String message, String tag) {
      android.util.Log.w(tag, (new StringBuilder(prefix)).append(message).toString());
   }

   /**
    * The exception is created only after Preconditions.check(name) returns, for the caller to
    * throw.
    */
   public static final KotlinNothingValueException throwIllegalArgument(String name) {
      Preconditions.check(name);
      return new KotlinNothingValueException();
   }

   /**
    * Deletes the handles in argument order; OpenGL ES ignores a handle of 0, and the calls need a
    * current GL context on this thread.
    */
   public static final void releaseFive(int first, int second, int third, int fourth, int fifth) {
      android.opengl.GLES20.glDeleteShader(first);
      android.opengl.GLES20.glDeleteShader(second);
      android.opengl.GLES20.glDeleteShader(third);
      android.opengl.GLES20.glDeleteShader(fourth);
      android.opengl.GLES20.glDeleteShader(fifth);
   }

   /**
    * A zero value hits throw null, which raises NullPointerException; any other value returns
    * value - 1, so 5 gives 4. Negatives are not rejected, and Integer.MIN_VALUE wraps to
    * Integer.MAX_VALUE.
    */
   public static final int decrementChecked(int value) {
      if (value == 0) {
         throw null;
      } else {
         return value - 1;
      }
   }
}
