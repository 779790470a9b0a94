// Stand-in for the outside Java language: a unary operation written before its operand.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTPrefixExpression extends ASTCNode implements ASTExpression {

  protected String operator;
  protected ASTExpression expression;

  public ASTPrefixExpression(String operator, ASTExpression expression) {
    this.operator = operator;
    this.expression = expression;
  }

  public String getOperator() {
    return operator;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
