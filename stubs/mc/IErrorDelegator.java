// Stand-in for the framework: receives the errors, warnings and infos of a run.
package mc;

import interfaces2.EtsErrorCode;

public interface IErrorDelegator {

  void addError(String text);

  void addWarning(String text);

  void addWarning(String text, ErrorCodeMontiCoreRE code);

  void addWarning(String text, EtsErrorCode code);

  void addInfo(String text, String file, InfosMontiCoreRE info);
}
