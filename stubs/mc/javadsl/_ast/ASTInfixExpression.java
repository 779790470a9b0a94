// Stand-in for the outside Java language: a binary operation.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTInfixExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression left;
  protected String operator;
  protected ASTExpression right;

  public ASTInfixExpression(ASTExpression left, String operator, ASTExpression right) {
    this.left = left;
    this.operator = operator;
    this.right = right;
  }

  public ASTExpression getLeft() {
    return left;
  }

  public String getOperator() {
    return operator;
  }

  public ASTExpression getRight() {
    return right;
  }
}
