// Stand-in for the Java language: reports mandatory parts that a Java AST lacks.
package mc.javadsl._symtab;

import mc.IErrorDelegator;
import mc.ast.CardCheckerVisitor;
import mc.javadsl._ast.*;

public class JavaDSLCardCheckerVisitor extends CardCheckerVisitor {

  public JavaDSLCardCheckerVisitor(IErrorDelegator errors) {
    super(errors);
  }

  public void visit(ASTVariableDeclarator node) {
    check(node, node.getName(), "name");
  }

  public void visit(ASTLocalVariableDeclaration node) {
    check(node, node.getType(), "type");
  }

  public void visit(ASTInfixExpression node) {
    String hand = node instanceof ASTAssignmentExpression ? "Hand" : "";
    check(node, node.getExpression(), "left" + hand);
    check(node, node.getRight(), "right" + hand);
  }

  public void visit(ASTFieldAccess node) {
    check(node, node.getQualification(), "qualification");
    check(node, node.getName(), "name");
  }

  public void visit(ASTClassInstantiation node) {
    check(node, node.getType(), "type");
  }

  public void visit(ASTCastExpression node) {
    check(node, node.getType(), "type");
    check(node, node.getExpression(), "expression");
  }
}
