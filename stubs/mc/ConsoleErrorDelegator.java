// Stand-in for the framework: prints each message as one line to stderr.
package mc;

import interfaces2.EtsErrorCode;

public class ConsoleErrorDelegator implements IErrorDelegator {

  protected String filename;

  public void setFilename(String filename) {
    this.filename = filename;
  }

  protected void report(ProblemReport.Type type, String file, String text) {
    System.err.println(type + " " + (file == null ? "-" : file) + ": " + text);
  }

  public void addError(String text) {
    report(ProblemReport.Type.ERROR, filename, text);
  }

  public void addWarning(String text) {
    report(ProblemReport.Type.WARNING, filename, text);
  }

  public void addWarning(String text, ErrorCodeMontiCoreRE code) {
    addWarning(text);
  }

  public void addWarning(String text, EtsErrorCode code) {
    addWarning(text);
  }

  public void addInfo(String text, String file, InfosMontiCoreRE info) {
    report(ProblemReport.Type.INFO, file, text);
  }
}
