// Stand-in for the outside Java language: x++ or x--.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTPostfixExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression expression;
  protected String operator;

  public ASTPostfixExpression(ASTExpression expression, String operator) {
    this.expression = expression;
    this.operator = operator;
  }

  public ASTExpression getExpression() {
    return expression;
  }

  public String getOperator() {
    return operator;
  }
}
