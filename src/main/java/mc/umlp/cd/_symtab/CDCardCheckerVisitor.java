/*
 * Checks that the required parts of CD nodes are present by passing each part, with a label, to
 * the base class's check. The visit for named nodes also covers types, members, parameters and
 * enum constants.
 */
package mc.umlp.cd._symtab;

import mc.IErrorDelegator;
import mc.ast.CardCheckerVisitor;
import mc.umlp.cd._ast.*;

public class CDCardCheckerVisitor extends CardCheckerVisitor {

  public CDCardCheckerVisitor(IErrorDelegator errors) {
    super(errors);
  }

  public void visit(ASTMCCompilationUnit node) {
    check(node, node.getType(), "classdiagram");
  }

  /**
   * Every named node has its name checked, and then attributes and parameters have their type
   * checked and methods their return type. Constructors get only the name check.
   */
  public void visit(ASTCDNamed node) {
    check(node, node.getName(), "name");
    if (node instanceof ASTCDAttribute a) {
      check(a, a.getType(), "type");
    } else if (node instanceof ASTCDParameter p) {
      check(p, p.getType(), "type");
    } else if (node instanceof ASTCDMethod m) {
      check(m, m.getReturnType(), "return type");
    }
  }

  /**
   * The association name, roles and cardinalities are not checked, because the parser may leave
   * them null.
   */
  public void visit(ASTCDAssociation node) {
    check(node, node.getLeftReferenceType(), "left type");
    check(node, node.getRightReferenceType(), "right type");
    check(node, node.getDirection(), "direction");
  }

  public void visit(ASTCDInvariant node) {
    check(node, node.getContent(), "content");
  }
}
