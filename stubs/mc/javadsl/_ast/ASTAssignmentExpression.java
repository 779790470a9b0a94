// Stand-in for the Java language: an assignment with = or a compound operator.
package mc.javadsl._ast;

public class ASTAssignmentExpression extends ASTInfixExpression {

  public ASTAssignmentExpression(ASTExpression leftHand, String operator, ASTExpression rightHand) {
    super(leftHand, operator, rightHand);
  }

  public ASTExpression getLeftHand() {
    return expression;
  }

  public ASTExpression getRightHand() {
    return right;
  }
}
