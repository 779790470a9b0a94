// Stand-in for the outside Java language: a return statement; the expression may be null.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTReturnStatement extends ASTCNode implements ASTStatement {

  protected ASTExpression expression;

  public ASTReturnStatement(ASTExpression expression) {
    this.expression = expression;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
