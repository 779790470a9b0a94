// Stand-in for the outside Java language: an expression used as a statement.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTExpressionStatement extends ASTCNode implements ASTStatement {

  protected ASTExpression expression;

  public ASTExpressionStatement(ASTExpression expression) {
    this.expression = expression;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
