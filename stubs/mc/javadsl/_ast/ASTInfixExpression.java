// Stand-in for the Java language: a binary operation.
package mc.javadsl._ast;

public class ASTInfixExpression extends ASTWithExpression implements ASTExpression {

  protected String operator;
  protected ASTExpression right;

  public ASTInfixExpression(ASTExpression left, String operator, ASTExpression right) {
    super(left);
    this.operator = operator;
    this.right = right;
  }

  public String getOperator() {
    return operator;
  }

  public ASTExpression getRight() {
    return right;
  }
}
