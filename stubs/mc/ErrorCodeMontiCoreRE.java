// Stand-in for the framework: codes of framework warnings.
package mc;

public enum ErrorCodeMontiCoreRE {
  NotAppropriateFileExtension
}
