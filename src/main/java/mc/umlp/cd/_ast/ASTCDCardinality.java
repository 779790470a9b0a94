package mc.umlp.cd._ast;

import mc.ast.ASTCNode;

/**
 * The cardinality of an association end: "*" is 0 to unbounded (upper -1).
 */
public class ASTCDCardinality extends ASTCNode {

  /**
   * Both bounds default to 1, so a fresh cardinality prints as "1".
   */
  protected int lower = 1;

  protected int upper = 1;

  public int getLower() {
    return lower;
  }

  public int getUpper() {
    return upper;
  }

  /**
   * An upper of -1 means unbounded; the bounds are stored as given.
   */
  public void setBounds(int lower, int upper) {
    this.lower = lower;
    this.upper = upper;
  }

  /** "*", "1..*" and "n..m" with m > 1 are multiple. */
  public boolean isMultiple() {
    return upper < 0 || upper > 1;
  }

  @Override
  public String toString() {
    // Only [*] prints as "*"; [1..*] prints as "1..*", [2] as "2", [0..5] as "0..5".
    if (lower == 0 && upper < 0) {
      return "*";
    }
    return lower == upper ? "" + lower : lower + ".." + (upper < 0 ? "*" : "" + upper);
  }
}
