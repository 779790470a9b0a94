// Stand-in for the outside OCL language: reports missing mandatory parts of OCL nodes.
package mc.umlp.ocl._symtab;

import mc.IErrorDelegator;
import mc.ast.CardCheckerVisitor;
import mc.umlp.ocl._ast.*;

public class OCLCardCheckerVisitor extends CardCheckerVisitor {

  public OCLCardCheckerVisitor(IErrorDelegator errors) {
    super(errors);
  }

  public void visit(ASTOCLCollectionVarDeclaration node) {
    check(node, node.getName(), "name");
    check(node, node.getExpression(), "expression");
  }

  public void visit(ASTOCLQuantifierExpr node) {
    check(node, node.getDeclaration(), "declaration");
    check(node, node.getExpression(), "expression");
  }

  public void visit(ASTOCLVariableDeclaration node) {
    check(node, node.getName(), "name");
    check(node, node.getExpression(), "expression");
  }

  public void visit(ASTOCLParameterDeclaration node) {
    check(node, node.getType(), "type");
    check(node, node.getName(), "name");
  }

  public void visit(ASTOCLMethodSignature node) {
    check(node, node.getClassName(), "className");
    check(node, node.getMethodName(), "methodName");
  }

  public void visit(ASTOCLConstructorSignature node) {
    check(node, node.getReferenceType(), "referenceType");
  }

  public void visit(ASTOCLInvariant node) {
    check(node, node.getExpression(), "expression");
  }

  public void visit(ASTOCLInfixExpression node) {
    check(node, node.getRight(), "right");
  }

  public void visit(ASTOCLTypeCastExpr node) {
    check(node, node.getType(), "type");
    check(node, node.getExpression(), "expression");
  }
}
