// Stand-in for the Java language: a unary operation; postfix for x++ and x--.
package mc.javadsl._ast;

public class ASTUnaryExpression extends ASTWithExpression implements ASTExpression {

  protected String operator;
  protected boolean postfix;

  public ASTUnaryExpression(String operator, ASTExpression expression, boolean postfix) {
    super(expression);
    this.operator = operator;
    this.postfix = postfix;
  }

  public String getOperator() {
    return operator;
  }

  public boolean isPostfix() {
    return postfix;
  }
}
