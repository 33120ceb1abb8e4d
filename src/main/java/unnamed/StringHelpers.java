/*
 * Static helpers that join strings, numbers, chars and files, read items counted from the end of a
 * list or string, mix a string hash with a seed, and rescale a float linearly. Helpers that take a
 * StringBuilder append to it and return its whole contents, so earlier text is included. Helpers
 * that create a builder return it for more chaining.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class StringHelpers {

    /**
     * Changes the caller's builder. Given builder "ab", prefix "c" and suffix 'd', the result is
     * "abcd".
     */
    public static String appendStringAndChar(StringBuilder builder, String prefix, char suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The object goes after the prefix. A null obj is appended as "null".
     */
    public static String concatObject(Object obj, String prefix) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    public static String concatWith(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Offset 1 returns the last element. An offset of 0, or one larger than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList<?> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder startBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * Offset 1 gives the last char. Offset 0 or past the length throws
     * StringIndexOutOfBoundsException.
     */
    public static char charFromEnd(int offset, String str) {
        return str.charAt(str.length() - offset);
    }

    public static String plainConcat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOfThree(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntThenString(int value, StringBuilder builder, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The number goes between the two strings: ("x", 5, "y") with value 5 gives "x5y".
     */
    public static String joinWithInt(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b).toString();
    }

    /**
     * Example: "a".hashCode() is 97, so seed 1 and multiplier 31 give (97 + 1) * 31 = 3038. Large
     * values wrap silently, as int arithmetic does.
     */
    public static int hashWithMultiplier(String str, int seed, int multiplier) {
        return (str.hashCode() + seed) * multiplier;
    }

    /**
     * Same rule as getFromEnd, for any List: offset 1 is the last item.
     */
    public static Object getFromEndList(List<?> list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Shifts by min, scales, then translates. Value 5, min 2, scale 3 and translate 1 give (5 - 2)
     * * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float min, float scale, float translate) {
        return (value - min) * scale + translate;
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder builderWithLong(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static String concatFile(String prefix, File file) {
        return new StringBuilder(prefix).append(file).toString();
    }

    /**
     * Integer.toHexString treats the int as unsigned and writes lowercase: 255 gives "ff" and -1
     * gives "ffffffff".
     */
    public static String appendHex(StringBuilder builder, int hex) {
        builder.append(Integer.toHexString(hex));
        return builder.toString();
    }

    public static String concatAllThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * The second number comes after the suffix, so (1, 2, "a", "b") gives "a1b2", not "a12b".
     */
    public static String buildWithInts(int value, int secondValue, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        builder.append(secondValue);
        return builder.toString();
    }

    public static String concatInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder builderOfFive(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * Unlike builderOfThree, this starts from an empty builder and then appends both strings.
     */
    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Returns nothing, so the caller reads the result from its own builder.
     */
    public static void appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
