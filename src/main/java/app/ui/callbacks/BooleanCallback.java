package app.ui.callbacks;

/**
 * A functional interface to pass a boolean to the called method
 */
@FunctionalInterface
public interface BooleanCallback {
  /**
   * A single abstract method, so a lambda can be passed wherever this is expected.
   */
  void onResult(boolean result);
}
