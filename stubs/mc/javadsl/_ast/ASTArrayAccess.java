// Stand-in for the outside Java language: an array access.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTArrayAccess extends ASTCNode implements ASTExpression {

  protected ASTExpression expression;
  protected ASTExpression index;

  public ASTArrayAccess(ASTExpression expression, ASTExpression index) {
    this.expression = expression;
    this.index = index;
  }

  public ASTExpression getExpression() {
    return expression;
  }

  public ASTExpression getIndex() {
    return index;
  }
}
