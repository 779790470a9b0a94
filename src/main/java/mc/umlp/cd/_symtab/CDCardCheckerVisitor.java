package mc.umlp.cd._symtab;

import mc.IErrorDelegator;
import mc.ast.CardCheckerVisitor;
import mc.umlp.cd._ast.*;

/**
 * Reports CD nodes that lack a part which the CD syntax makes mandatory.
 */
public class CDCardCheckerVisitor extends CardCheckerVisitor {

  public CDCardCheckerVisitor(IErrorDelegator errors) {
    super(errors);
  }

  public void visit(ASTMCCompilationUnit node) {
    check(node, node.getType(), "classdiagram");
  }

  public void visit(ASTCDDefinition node) {
    check(node, node.getName(), "name");
  }

  public void visit(ASTCDType node) {
    check(node, node.getName(), "name");
  }

  public void visit(ASTCDAttribute node) {
    check(node, node.getName(), "name");
    check(node, node.getType(), "type");
  }

  public void visit(ASTCDConstructor node) {
    check(node, node.getName(), "name");
  }

  public void visit(ASTCDMethod node) {
    check(node, node.getName(), "name");
    check(node, node.getReturnType(), "return type");
  }

  public void visit(ASTCDParameter node) {
    check(node, node.getName(), "name");
    check(node, node.getType(), "type");
  }

  public void visit(ASTCDEnumConstant node) {
    check(node, node.getName(), "name");
  }

  public void visit(ASTCDAssociation node) {
    check(node, node.getLeftReferenceType(), "left type");
    check(node, node.getRightReferenceType(), "right type");
    check(node, node.getDirection(), "direction");
  }

  public void visit(ASTCDInvariant node) {
    check(node, node.getContent(), "content");
  }
}
