// Stand-in for the Java language: an array access.
package mc.javadsl._ast;

public class ASTArrayAccess extends ASTWithExpression implements ASTExpression {

  protected ASTExpression index;

  public ASTArrayAccess(ASTExpression expression, ASTExpression index) {
    super(expression);
    this.index = index;
  }

  public ASTExpression getIndex() {
    return index;
  }
}
