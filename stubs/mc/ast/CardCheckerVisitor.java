// Stand-in for the framework: base of the visitors that check the mandatory parts of nodes.
package mc.ast;

import java.util.Collection;

import mc.IErrorDelegator;

public abstract class CardCheckerVisitor extends ConcreteVisitor {

  protected IErrorDelegator errors;

  public CardCheckerVisitor(IErrorDelegator errors) {
    this.errors = errors;
  }

  /** Reports a missing part once per node, although several checkers of a language run. */
  protected void check(ASTNode node, Object part, String partName) {
    boolean missing = part == null || part instanceof Collection && ((Collection<?>) part).isEmpty();
    String key = "cardcheck " + partName;
    if (missing && node.get_Annotation(key) == null) {
      node.set_Annotation(key, Boolean.TRUE);
      errors.addError("0xA1010 " + node.getClass().getSimpleName() + " lacks its mandatory " + partName);
    }
  }
}
