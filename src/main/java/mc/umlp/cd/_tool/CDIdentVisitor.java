package mc.umlp.cd._tool;

import mc.ident.IdentVisitor;
import mc.umlp.cd._ast.*;

/**
 * Hands the names that a CD model declares to the ident client: those of the diagram, types,
 * members, parameters, enum constants and type parameters, and association names and roles.
 */
public class CDIdentVisitor extends IdentVisitor {

  public void visit(ASTCDNamed node) {
    ident(node.getName(), node);
    // Type parameters are reported against their declaring class or method node.
    if (node instanceof ASTCDClass c) {
      c.getTypeParameters().forEach(t -> ident(t, node));
    } else if (node instanceof ASTCDMethod m) {
      m.getTypeParameters().forEach(t -> ident(t, node));
    }
  }

  public void visit(ASTCDAssociation node) {
    // Name and roles may be null for unnamed associations or ends without roles; they are passed
    // on as they are.
    ident(node.getName(), node);
    ident(node.getLeftRole(), node);
    ident(node.getRightRole(), node);
  }
}
