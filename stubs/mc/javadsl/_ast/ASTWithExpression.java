// Stand-in for the Java language: the base of the nodes whose first child is an expression, which may be null.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public abstract class ASTWithExpression extends ASTCNode {

  protected ASTExpression expression;

  public ASTWithExpression(ASTExpression expression) {
    this.expression = expression;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
