/*
 * Combines a string's hash with a seed through StringHelpers, using multiplier 31.
 */
package unnamed;

public abstract class HashUtils {
  public static int hashOf(String value, int seed) {
        return StringHelpers.hashWithMultiplier(value, seed, 31);
    }
}
