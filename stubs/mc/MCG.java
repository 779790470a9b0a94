// Stand-in for the framework: the global error delegator.
package mc;

import interfaces2.EtsErrorCode;

public class MCG {

  protected static IErrorDelegator errors = new ConsoleErrorDelegator();

  public static void initMonticoreGlobals() {
    errors = new ConsoleErrorDelegator();
  }

  public static void setErrorDelegator(IErrorDelegator delegator) {
    errors = delegator;
  }

  public static void addWarning(String text) {
    errors.addWarning(text);
  }

  public static void addWarning(String text, EtsErrorCode code) {
    errors.addWarning(text, code);
  }
}
