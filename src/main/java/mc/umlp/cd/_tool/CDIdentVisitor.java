package mc.umlp.cd._tool;

import mc.ident.IdentVisitor;
import mc.umlp.cd._ast.*;

/**
 * Hands the names that a CD model declares to the ident client.
 */
public class CDIdentVisitor extends IdentVisitor {

  public void visit(ASTCDDefinition node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDType node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDClass node) {
    visit((ASTCDType) node);
    node.getTypeParameters().forEach(t -> ident(t, node));
  }

  public void visit(ASTCDAttribute node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDConstructor node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDMethod node) {
    ident(node.getName(), node);
    node.getTypeParameters().forEach(t -> ident(t, node));
  }

  public void visit(ASTCDParameter node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDEnumConstant node) {
    ident(node.getName(), node);
  }

  public void visit(ASTCDAssociation node) {
    ident(node.getName(), node);
    ident(node.getLeftRole(), node);
    ident(node.getRightRole(), node);
  }
}
