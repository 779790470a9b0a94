// Stand-in for the framework: codes of framework infos.
package mc;

public enum InfosMontiCoreRE {
  ParsedSuccessfully
}
