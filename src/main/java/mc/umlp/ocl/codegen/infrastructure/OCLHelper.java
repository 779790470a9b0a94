/*
 * Finds the nearest node of a given type on the path from a node up through its parents, checking
 * the node itself first; returns null when nothing on that path matches.
 */
package mc.umlp.ocl.codegen.infrastructure;

import mc.ast.ASTNode;
import mc.umlp.ocl._ast.*;

public class OCLHelper {

  public static ASTOCLOperationConstraint getOperationConstraint(ASTNode node) {
    return enclosing(node, ASTOCLOperationConstraint.class);
  }

  public static ASTOCLInvariant getInvariant(ASTNode node) {
    return enclosing(node, ASTOCLInvariant.class);
  }

  protected static <T extends ASTNode> T enclosing(ASTNode node, Class<T> type) {
    for (ASTNode n = node; n != null; n = n.get_Parent()) {
      if (type.isInstance(n)) {
        return type.cast(n);
      }
    }
    return null;
  }
}
