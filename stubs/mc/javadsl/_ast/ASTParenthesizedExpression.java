// Stand-in for the outside Java language: an expression in parentheses.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTParenthesizedExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression expression;

  public ASTParenthesizedExpression(ASTExpression expression) {
    this.expression = expression;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
