// Stand-in for the Java language: a conditional expression c ? t : f.
package mc.javadsl._ast;

public class ASTConditionalExpression extends ASTWithExpression implements ASTExpression {

  protected ASTExpression trueExpression, falseExpression;

  public ASTConditionalExpression(ASTExpression condition, ASTExpression trueExpression,
      ASTExpression falseExpression) {
    super(condition);
    this.trueExpression = trueExpression;
    this.falseExpression = falseExpression;
  }

  public ASTExpression getTrueExpression() {
    return trueExpression;
  }

  public ASTExpression getFalseExpression() {
    return falseExpression;
  }
}
