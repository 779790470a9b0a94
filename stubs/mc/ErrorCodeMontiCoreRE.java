// Stand-in for the outside framework: codes of framework warnings.
package mc;

public enum ErrorCodeMontiCoreRE {
  NotAppropriateFileExtension
}
