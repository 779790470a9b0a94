// Stand-in for the outside framework: codes of framework infos.
package mc;

public enum InfosMontiCoreRE {
  ParsedSuccessfully
}
