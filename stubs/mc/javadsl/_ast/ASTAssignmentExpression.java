// Stand-in for the outside Java language: an assignment with = or a compound operator.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTAssignmentExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression leftHand;
  protected String operator;
  protected ASTExpression rightHand;

  public ASTAssignmentExpression(ASTExpression leftHand, String operator, ASTExpression rightHand) {
    this.leftHand = leftHand;
    this.operator = operator;
    this.rightHand = rightHand;
  }

  public ASTExpression getLeftHand() {
    return leftHand;
  }

  public String getOperator() {
    return operator;
  }

  public ASTExpression getRightHand() {
    return rightHand;
  }
}
