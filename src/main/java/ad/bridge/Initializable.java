/*
 * Declares a single no-argument initialize hook that implementing classes provide.
 */
package ad.bridge;

public interface Initializable {
  void initialize();
}
