// Stand-in for the outside Java language: a conditional expression c ? t : f.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTConditionalExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression condition;
  protected ASTExpression trueExpression;
  protected ASTExpression falseExpression;

  public ASTConditionalExpression(ASTExpression condition, ASTExpression trueExpression,
      ASTExpression falseExpression) {
    this.condition = condition;
    this.trueExpression = trueExpression;
    this.falseExpression = falseExpression;
  }

  public ASTExpression getCondition() {
    return condition;
  }

  public ASTExpression getTrueExpression() {
    return trueExpression;
  }

  public ASTExpression getFalseExpression() {
    return falseExpression;
  }
}
